/*
 * Hosts FragMerchantCAAccountFragment in a container and forwards everything the screen receives
 * to it: the title bar's right-text click, activity results and the presenter's returns. On create
 * the fragment is added with commitNow, and then the certification data for the stored customer id
 * is requested.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import app.contract.account.FileUploadContract;
import app.contract.account.FileUploadView;

import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.fragment.home.FragMerchantCAAccountFragment;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.widget.TitleBarHelper;

import javax.inject.Inject;

/**
 * 商家账目：查看结算账户，点"编辑"后可修改（结算卡步骤的页面，修改走 api_407）
 */
public class MerchantAccountActivity extends BaseActivity implements FileUploadView, TitleBarHelper.OnNextListener {

    @Inject
    public FileUploadContract presenter;

    public FragMerchantCAAccountFragment accountFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_merchant_account);
        // The view is attached before initView starts the request, so the presenter has somewhere
        // to deliver the result.
        presenter.takeView(this);
        initBar();
        initView();
    }

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.merchant_account_title)).setBack(true)
                .setIsRightText(getString(R.string.merchant_account_edit)).setIsRightTextColor(R.color.color_2291f2)
                .setOnNextListener(this).build();
    }

    @Override
    public void initView() {
        accountFragment = new FragMerchantCAAccountFragment();
        // commitNow adds the fragment synchronously, so it exists before the request on the next
        // line can return and be forwarded to it.
        getSupportFragmentManager().beginTransaction().add(R.id.merchant_account_container, accountFragment).commitNow();
        // The customer id is read as an int under SP_CustomerId and sent as text. For example,
        // 1024 becomes "1024".
        presenter.requestCertificationData("" + SPTool.getInt(this, "SP_CustomerId"));
    }

    @Override
    public void onNextClick() {
        // The right-side text only asks the fragment to show its next button; any editing happens
        // in the fragment.
        accountFragment.showNextButton();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The bank picker (999) is started through ARouter with this activity, so its result
        // arrives here.
        accountFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setRequestReturn(Object bean) {
        // Each presenter return is passed to the fragment unchanged.
        accountFragment.setRequestReturn(bean);
    }

    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void onIntent() {
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType networkType) {
    }

    @Override
    public void onNetworkDisConnected() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dropView();
    }
}
