/*
 * Lists the user's terminal in a swipe-to-refresh RecyclerView, where any row opens
 * ActUserMineDevice. onCreate attaches CardSearchPresenter before initView builds the adapter and
 * refresh listener and loads data at once. Every refresh resets page to 1, turns off load-more and
 * calls requestTerminals. The MyTerminalBean answer in setRequestReturn re-enables load-more,
 * stops the spinner and replaces the adapter data.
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

import app.contract.card.CardSearchContract;
import app.contract.card.CardSearchView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.adapter.ActUserDeviceManagerAdapter;
import com.yf.module_app_generaluser.ui.activity.mine.ActUserMineDevice;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.constclass.CommonConst;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_bean.generaluser.mine.MyTerminalBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * des:用户设备管理
 */
public class ActUserDeviceManager extends BaseActivity implements CardSearchView,View.OnClickListener{


    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public ActUserDeviceManagerAdapter adapter;
    @Inject
    public CardSearchContract presenter;

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.act_user_device_manager_title))
                .setBack(true)
                .build();
    }

    @Override
    public void initView() {
        recyclerView=findViewById(R.id.rec_user_device_manager);
        refreshLayout=findViewById(R.id.swipeLayout_user_device_manager);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
        initRefreshListener();
        refreshLayout.setRefreshing(true);
        refreshData();
    }


    @Override
    public void onIntent() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_device_manager);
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
    public void setRequestReturn(Object t) {
        // Results of any other type are ignored, so load-more stays off and the spinner keeps its
        // state.
        if (t instanceof MyTerminalBean) {
            MyTerminalBean myTerminalBean=(MyTerminalBean) t;
            adapter.setEnableLoadMore(true);
            refreshLayout.setRefreshing(false);
            setListData(true,myTerminalBean);
        }
    }



    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Reset to 1 by refreshData and incremented once each time setListData runs.
     */
    public int page=1;//第几页
    public final void refreshData() {
        page = 1;
        adapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        refreshLayout.setRefreshing(false);
        initData();
    }

    public final void initData() {
        presenter.requestTerminals();
    }

    public final void loadMore() {
    }

    /**
     * size is 0 for a null bean and 1 otherwise, yet the list always holds that one element. Trace
     * of a refresh with a bean: page goes from 1 to 2, the adapter gets [bean], and since 1 < 20
     * loadMoreEnd(true) runs, which also hides the end-of-list footer.
     */
    public final void setListData(boolean isRefresh, MyTerminalBean myTerminalBean) {
        page++;
        int size = myTerminalBean ==null?0:1;
        List<MyTerminalBean> list = new ArrayList<>();
        list.add(myTerminalBean);
        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            if (size > 0) {
                // The append path runs only when isRefresh is false. setRequestReturn always
                // passes true.
                adapter.addData(list);
            }
        }

        if (size < CommonConst.RV_PAGE_SIZE) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    public final void initAdapter() {
        adapter = new ActUserDeviceManagerAdapter();
        // Inflated against the RecyclerView's parent and shown while the adapter has no rows.
        adapter.setEmptyView(R.layout.layout_emptyview_jiaoyi, (ViewGroup) recyclerView.getParent());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more requests go to loadMore.
                loadMore();
            }
        });

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row opens the same screen, and neither the position nor the item is passed
                // on.
                Intent intent = new Intent(getActivity(), ActUserMineDevice.class);
                startActivity(intent);
            }
        });
    }

    public final void initRefreshListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe follows the same path as the first load: page is reset, load-more is
                // disabled and the terminal is requested again.
                refreshData();
            }
        });
    }

}
