/*
 * Shows a paged list of notices or messages in a lazily loaded fragment, choosing between the two
 * by the type number passed in its arguments. When the fragment first becomes visible, it binds
 * itself to the injected presenter and refreshes. A swipe asks the presenter for page 1, and
 * reaching the list end asks for the current page, always 20 items at a time. Both replies return
 * through the view callbacks, which check the head code and pass the list to updateNewsList. That
 * method replaces or appends the adapter data and advances pageIndex, the state shared by every
 * request and reply. Tapping a row routes to the detail screen with that row's fields.
 */
package com.yf.user_app_common.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import app.common.news.contract.NewsFragmentService;
import app.common.news.contract.NewsView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yf.module_basetool.base.BaseLazyLoadFragment;
import com.yf.module_basetool.base.IPresenter;
import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_bean.publicbean.MessageAndNoticeBean;
import com.yf.module_bean.publicbean.Notice;
import com.yf.user_app_common.R;
import com.yf.user_app_common.adapter.ActCommonNewsAdapter;

import java.util.List;

import javax.inject.Inject;

public class FragCommonNews extends BaseLazyLoadFragment implements NewsView{


    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    /**
     * Created in initAdapter. It feeds the list, the empty view and the load-more footer, so it
     * must exist before any request callback arrives.
     */
    public ActCommonNewsAdapter adapter;
    @Inject
    public NewsFragmentService presenter;

    /**
     * The next page to request. refresh resets it to 1 and updateNewsList increments it after each
     * successful reply, so after a refresh and one load-more it stands at 3.
     */
    public int pageIndex = 1;
    /**
     * Type 1 selects the notice list of a reply and any other value selects the message list. The
     * value is also sent to the server and to the detail screen.
     */
    public int newsType = 1;

    @Override
    public void setPresenter(Object presenter) {

    }


    @Override
    public BaseLazyLoadFragment getFragment() {
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.frag_common_pub_msg;
    }

    public final void initAdapter() {
        adapter = new ActCommonNewsAdapter();
        // The empty view is attached to the RecyclerView's parent, so recyclerView must already be
        // found; initView therefore calls this only after findViewById.
        adapter.setEmptyView(R.layout.layout_emptyview_news, (ViewGroup) recyclerView.getParent());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are cast to Notice whichever list filled the adapter, so both lists are
                // expected to hold Notice items.
                Notice notice = (Notice) adapter.getItem(position);
                ARouter.getInstance().build("/common/ActCommonNewsDetail")
                        .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                        .withInt("LOGON_TYPE", SPTool.getInt(getActivity(), "LOGON_TYPE", 1))
                        .withString("COMMON_NEWS_DETAIL", notice.getContent())
                        .withString("COMMON_NEWS_DETAIL_TITLE", notice.getTitle())
                        .withString("COMMON_NEWS_DETAIL_TIME", notice.getCreateTime())
                        .withString("COMMON_NEWS_DETAIL_TYPE", newsType + "")
                        .withString("COMMON_NEWS_DETAIL_MESSAGE_ID", notice.getMessageId())
                        .withInt("COMMON_NEWS_READ_STATUS", notice.getState())
                        .navigation();
            }
        });
    }

    @Override
    public void initView(View v) {
        recyclerView = v.findViewById(R.id.recycle_common_news);
        refreshLayout = v.findViewById(R.id.swipeLayout_common_news);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
        initRefresh();
        // The spinner shows at once and load-more stays off until the first reply, so the
        // still-empty list cannot request a second page.
        refreshLayout.setRefreshing(true);
        adapter.setEnableLoadMore(false);
    }


    public final void initRefresh() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refresh();
            }

        });

    }

    public final void loadMore() {
        // Every argument is sent as a string. The page size "20" must match the threshold in
        // updateNewsList, or the end of the list would be detected wrongly.
        presenter.loadMoreNews("" + SPTool.getInt(getActivity(), "LOGON_TYPE", 1),
                "" + SPTool.getInt(getActivity(), "SP_CustomerId"),
                "" + newsType,
                "" + pageIndex,
                "20");

    }


    public final void refresh() {
        pageIndex = 1;
        // Turning load-more off stops a load-more request from overlapping the refresh; each reply
        // callback turns it back on.
        adapter.setEnableLoadMore(false);
        presenter.refreshNews("" + SPTool.getInt(getActivity(), "LOGON_TYPE", 1),
                "" + SPTool.getInt(getActivity(), "SP_CustomerId"),
                "" + newsType,
                "" + pageIndex,
                "20");
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, or without this key, the fragment stays on type 1.
            newsType = arguments.getInt("KEY_NEWS_TYPE", 1);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }


    @Override
    public void onRequestSuccess(Object data) {
        // The footer and spinner are reset before the head code is checked, so a reply whose code
        // is not "000" still ends the loading state but leaves the list unchanged.
        adapter.setEnableLoadMore(true);
        refreshLayout.setRefreshing(false);

        BaseHttpResultBean<MessageAndNoticeBean> baseHttpBean = (BaseHttpResultBean<MessageAndNoticeBean>) data;
        if ("000".equals(baseHttpBean.getHEAD().getCODE())) {
            MessageAndNoticeBean messageAndNoticeBean = baseHttpBean.getBODY();
            // This is read before updateNewsList increments the page. A refresh sets page 1, so
            // its reply replaces the list and moves to page 2; the reply for page 2 appends and
            // moves to page 3.
            boolean isRefresh = pageIndex == 1;
            if (newsType == 1) {
                updateNewsList(isRefresh, messageAndNoticeBean.getNoticeList());
            } else {
                updateNewsList(isRefresh, messageAndNoticeBean.getMessageList());
            }
        }
    }

    @Override
    public void setRequestReturn(Object data) {
        adapter.setEnableLoadMore(true);
        refreshLayout.setRefreshing(false);

        BaseHttpResultBean<MessageAndNoticeBean> baseHttpBean = (BaseHttpResultBean<MessageAndNoticeBean>) data;
        if ("000".equals(baseHttpBean.getHEAD().getCODE())) {
            MessageAndNoticeBean messageAndNoticeBean = baseHttpBean.getBODY();
            // Unlike onRequestSuccess, this always replaces the list whatever pageIndex is, though
            // updateNewsList still advances the page.
            boolean isRefresh = true;
            if (newsType == 1) {
                updateNewsList(isRefresh, messageAndNoticeBean.getNoticeList());
            } else {
                updateNewsList(isRefresh, messageAndNoticeBean.getMessageList());
            }
        }
    }

    @Override
    public void setErrorRequest(Throwable e) {
        // Marks the footer as failed so the user can retry loading, then clears the refresh
        // spinner.
        adapter.loadMoreFail();
        adapter.setEnableLoadMore(true);
        refreshLayout.setRefreshing(false);
    }

    @Nullable
    @Override
    public FragmentActivity getContext() {
        return getActivity();
    }


    // A page shorter than 20 items means there is nothing more to load
    public final void updateNewsList(boolean isRefresh, List list) {
        // The page advances even when the reply is empty or null.
        pageIndex++;
        int count;
        if (list == null) {
            count = 0;
        } else {
            count = list.size();
        }
        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            if (count > 0) {
                // An empty or null page leaves the current rows untouched when appending.
                adapter.addData(list);
            }
        }

        if (count < 20) {
            // With 7 items the list is at its end, and the flag hides the end footer only after a
            // refresh. With 20 items loadMoreComplete keeps load-more available for the next page.
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }


    @Override
    public void onFragmentFirstVisible(boolean isSupportVisible) {
        // The presenter needs this view before refresh runs, since its replies are delivered
        // through it.
        presenter.takeView(this);
        refresh();
    }


    @Override
    public void onFragmentResume(boolean isSupportVisible) {
        // A resume reported with isSupportVisible false reloads from page 1; a resume reported as
        // visible does nothing.
        if (!isSupportVisible) {
            refresh();
        }
    }

    @Override
    public void onFragmentPause() {
    }

    @Override
    public IPresenter getPresenter() {
        return null;
    }

    @Override
    public void initBar() {
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType networkType) {

    }

    @Override
    public void onNetworkDisConnected() {

    }


}
