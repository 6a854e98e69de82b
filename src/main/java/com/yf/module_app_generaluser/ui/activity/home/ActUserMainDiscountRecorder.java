/*
 * Lists the customer's coupon usage records page by page, 20 rows per request, with
 * pull-to-refresh and load-more. onCreate attaches the view to the presenter, sets up the list and
 * refresh listener, then loads page 1. Each answer comes back through setRequestReturn, which
 * replaces or appends rows and keeps the latest bean in recordBean. onLoadMore reads that stored
 * bean to pick the next page, so the paging state lives in the last response rather than in a
 * local counter. onDestroy detaches the view from the presenter.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.contract.account.DiscountRecordView;
import app.contract.account.RecordContract;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.adapter.ActUserDiscountRecorderAdapter;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.constclass.CommonConst;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_bean.generaluser.home.UserDiscountRecordBean;

import javax.inject.Inject;

public class ActUserMainDiscountRecorder extends BaseActivity implements DiscountRecordView, OnRefreshLoadMoreListener {

    @Inject
    public RecordContract presenter;
    /**
     * Latest response received; it is null until the first answer, and its PARAM values drive
     * onLoadMore.
     */
    public UserDiscountRecordBean recordBean;
    public SmartRefreshLayout refreshLayout;

    public ActUserDiscountRecorderAdapter recordAdapter;
    public RecyclerView recordListView;
    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.user_discount_recorder))
                .setBack(true)
                .build();
    }

    @Override
    public void onIntent() {

    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.discount_recorder_list_sr);
        recordListView = findViewById(R.id.discount_recorder_list_view);
        recordListView.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new ActUserDiscountRecorderAdapter();
        recordAdapter.setEmptyView(com.yf.module_basetool.R.layout.layout_emptyview_not_date, recordListView);
        recordListView.setAdapter(recordAdapter);
        // This activity itself handles both pull-down refresh and pull-up load-more.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_discount_recorder);
        presenter.takeView(this);
        initBar();
        initView();
        // The first page is requested only after initView, because the answer needs recordAdapter
        // and refreshLayout to exist.
        loadPage(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dropView();
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void setRequestReturn(Object object) {
        // Null or non-matching results skip the data update, but the refresh layout calls below
        // still run for every answer. When getM() is 1 the rows replace the list; any other value
        // appends, e.g. a response with M 2 adds its rows under the rows already shown.
        if (object instanceof UserDiscountRecordBean) {
            recordBean = (UserDiscountRecordBean) object;
            if (recordBean.getPARAM().getM() == 1) {
                recordAdapter.setNewData(recordBean.getCouponDetailList());
            } else {
                recordAdapter.addData(recordBean.getCouponDetailList());
            }
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    //分页加载数据
    public final void loadPage(int page) {
        // Customer ID, page number and page size all travel as strings, e.g. loadPage(3) sends "3"
        // and "20".
        presenter.requestRecord(SPTool.getInt(this, "SP_CustomerId") + "",
                page + "", CommonConst.RV_PAGE_SIZE + "");
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshly) {
        if (recordBean != null) {
            //还有下一页
            if (recordBean.getPARAM().getM() < recordBean.getPARAM().getTP()) {
                // Example: M 2 with TP 3 requests page 3, while M 3 with TP 3 sends no request.
                loadPage(recordBean.getPARAM().getM()+1);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // Before any response there is no page information, so no request is made.
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshly) {
        // Refresh restarts at page 1. setRequestReturn replaces rather than appends only when the
        // response's M is 1.
        loadPage(1);
    }
}
