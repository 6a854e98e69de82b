/*
 * Lists transaction records page by page, with pull-to-refresh, load-more when the list is
 * scrolled to its end, and a tap that opens the detail screen for one record. A refresh resets
 * page to 1 and sends a request tagged R, while load-more sends the same request tagged M for
 * whatever page currently holds. Both replies go through renderOrders, which advances page,
 * replaces or appends the rows and tells the adapter whether more pages may follow. The page
 * counter is the only state the request and reply paths share, and it moves only when a reply is
 * rendered or a refresh starts.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import app.generaluser.mvp.contract.home.TransactionRecordPresenter;
import app.generaluser.mvp.contract.home.TransactionRecordView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.adapter.ActUserTransactionRecordAdapter;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.constclass.CommonConst;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_bean.agent.home.TransactionRecordBean;

import java.util.List;

import javax.inject.Inject;

/**
 * @program: ActUserTransactionRecord
 * @description: 交易记录列表
 **/

public class ActUserTransactionRecord extends BaseActivity implements TransactionRecordView, View.OnClickListener {
    @Inject
    public TransactionRecordPresenter presenter;

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;

    public ActUserTransactionRecordAdapter adapter;

    /**
     * Number of the next page to ask for: 1 before the first reply, then one higher after each
     * rendered reply, and left unchanged by a failed request.
     */
    public int page = 1;

    @Override
    public void onIntent() {

    }

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.act_user_transaction_record_title))
                .setBack(true).build();
    }

    public final void initData() {
        // All arguments are strings: a fixed 1, the customer id read from SPTool under
        // SP_CustomerId with 0 as the default passed in, the page, a page size of 20 that has to
        // match the 20 checked in renderOrders, and the tag R.
        presenter.requestTransactionRecord("1", "" + SPTool.getInt(this, "SP_CustomerId", 0), "" + page, "20", "R");
    }


    @Override
    public void initView() {

        recyclerView = findViewById(R.id.rec_user_transction_record);
        swipeRefreshLayout = findViewById(R.id.swipeLayout_user_transction_record);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter must exist before reloadData runs, because reloadData calls
        // setEnableLoadMore on it.
        setupAdapter();
        setupRefresh();

        swipeRefreshLayout.setRefreshing(true);
        reloadData();

    }

    public final void setupAdapter() {
        adapter = new ActUserTransactionRecordAdapter();
        // The empty view is attached to the RecyclerView's parent, so the layout must already be
        // inflated and recyclerView found.
        adapter.setEmptyView(R.layout.layout_emptyview_jiaoyi, (ViewGroup) recyclerView.getParent());

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestMore();
            }
        });
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the field through ActUserTransactionRecord.this because the listener's
                // parameter of the same name hides it; the position indexes the adapter's current
                // rows.
                TransactionRecordBean.OrderInfo orderInfo = ActUserTransactionRecord.this.adapter.getItem(position);
                Intent intent = new Intent(getActivity(), ActUserTransactionRecordDetail.class);
                // The key OrderRecord must match the key ActUserTransactionRecordDetail reads the
                // record from in onIntent.
                intent.putExtra("OrderRecord", orderInfo);
                startActivity(intent);
            }
        });
    }

    public final void setupRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData();
            }
        });
    }


    public final void reloadData() {
        page = 1;
        // Load-more is switched off while the first page is fetched, so a scroll cannot send an M
        // request right after page was reset; either reply handler or setErrorRequest switches it
        // on again.
        adapter.setEnableLoadMore(false);
        swipeRefreshLayout.setRefreshing(false);
        initData();
    }


    public final void requestMore() {
        // Asks for the page that page currently holds, which renderOrders has already moved one
        // past the last page shown.
        presenter.requestTransactionRecord("1", "" + SPTool.getInt(this, "SP_CustomerId", 0), "" + page, "20", "M");
    }


    /**
     * 每页 20 条，不足一页时视为加载完毕
     */
    public final void renderOrders(boolean isRefresh, List<TransactionRecordBean.OrderInfo> orders) {
        // Advanced before anything else, even for an empty reply. Example: after a refresh page is
        // 1; a reply of 20 rows makes it 2 and calls loadMoreComplete, so the next scroll asks for
        // page 2; a reply there of 7 rows makes it 3, appends them and calls loadMoreEnd.
        page++;
        int size = orders == null ? 0 : orders.size();
        if (isRefresh) {
            // A refresh replaces the rows even with a null or empty list, so the empty view can
            // show; a load-more reply with no rows leaves the list untouched.
            adapter.setNewData(orders);
        } else if (size > 0) {
            adapter.addData(orders);
        }
        if (size < CommonConst.RV_PAGE_SIZE) {
            // Gets isRefresh as its argument, so a first page that is already short passes true,
            // which in BaseQuickAdapter hides the end-of-list footer, while a short later page
            // passes false.
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_transaction_record);
        presenter.takeView(this);
        initBar();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dropView();
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    @Override
    public void setErrorRequest(Throwable throwable) {
        // page is not advanced here, so the retried load-more asks for the same page again.
        adapter.loadMoreFail();
        adapter.setEnableLoadMore(true);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setRequestReturn(Object bean) {
        if (bean instanceof TransactionRecordBean) {
            adapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
            TransactionRecordBean transactionRecordBean = (TransactionRecordBean) bean;
            renderOrders(true, transactionRecordBean.getOrderList());
        }
    }

    @Override
    public void setRequestLoadMoreReturn(Object bean) {
        // page 1 means a refresh was started while this load-more was pending: the refresh's own
        // reply replaces the rows, so this late page is dropped.
        if (bean instanceof TransactionRecordBean && page != 1) {
            adapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
            TransactionRecordBean transactionRecordBean = (TransactionRecordBean) bean;
            renderOrders(false, transactionRecordBean.getOrderList());
        }

    }


    @Override
    public Activity getContext() {
        return this;
    }
}
