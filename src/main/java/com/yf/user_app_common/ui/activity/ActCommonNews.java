/*
 * Shows two message lists as swipeable tabs under one title bar. setupTabs gives each page the
 * same FragCommonNews class, and only the integer KEY_NEWS_TYPE in its arguments tells them apart.
 * The injected presenter is attached in onCreate, but no request is made here and setRequestReturn
 * ignores whatever arrives.
 */
package com.yf.user_app_common.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import app.merchant.contract.NewsPresenter;
import app.merchant.contract.NewsView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.widget.MainViewPager;
import com.yf.user_app_common.R;
import com.yf.user_app_common.ui.fragment.FragCommonNews;

import javax.inject.Inject;

/**
 * @Describe 消息
 */
@Route(path = "/common/ActCommonNews")
public class ActCommonNews extends BaseActivity implements NewsView, ViewPager.OnPageChangeListener {

    @Inject
    public NewsPresenter presenter;

    /*** 消息页的ViewPager*/
    public MainViewPager mNewsViewPager;
    /*** tablayout*/
    public SmartTabLayout mNewsTabLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_common_msg_list);
        presenter.takeView(this);
        // initView runs before initBar here, and the tabs do not depend on the title bar being
        // built first.
        initView();
        initBar();
    }

    @Override
    public void initBar() {
        mBarBuilder.setBack(true).setTitle(getString(R.string.common_msg_title)).build();
    }

    @Override
    public void initView() {
        mNewsTabLayout = findViewById(R.id.stl_common_msg_top);
        mNewsViewPager = findViewById(R.id.vp_common_msg);
        setupTabs();
    }

    /*** 初始化  tab */
    public final void setupTabs() {
        Bundle mBundle = new Bundle();
        // Type 1 goes to the first tab and type 2 to the second; each page reads its own Bundle,
        // so swapping these values swaps the contents of the tabs.
        mBundle.putInt("KEY_NEWS_TYPE", 1);
        Bundle mBundle2 = new Bundle();
        mBundle2.putInt("KEY_NEWS_TYPE", 2);
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this)
                .add(R.string.common_pub_message, FragCommonNews.class, mBundle)
                .add(R.string.common_pri_msg, FragCommonNews.class, mBundle2);

        FragmentPagerItems pages = creator.create();
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), pages);
        // The pager needs its adapter before setViewPager, because the tab layout builds one tab
        // for each page the adapter reports.
        mNewsViewPager.setAdapter(adapter);
        mNewsViewPager.setScanScroll(true);
        mNewsTabLayout.setViewPager(mNewsViewPager);
        // Page changes are forwarded to this activity through the tab layout, but the three
        // callbacks below do nothing.
        mNewsTabLayout.setOnPageChangeListener(this);

    }

    @Override
    public void onIntent() {

    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    @Override
    public void setRequestReturn(Object o) {

    }


    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
