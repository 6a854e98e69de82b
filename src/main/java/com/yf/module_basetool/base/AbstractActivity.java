/*
 * Base activity whose injected presenter, of type P, sits in action. Subclasses supply the layout
 * and initData, and the base handles the loading and error hooks of BaseViewRefactor. Loading uses
 * the DialogLoading instance with a fixed message. showNormal and both showError overloads hide
 * it, and the error path then shows a short toast.
 */
package com.yf.module_basetool.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.yf.module_basetool.http.progress.DialogLoading;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;

import javax.inject.Inject;

/**
 * 带presenter的Activity基类：布局由getLayoutId给出，presenter由dagger注入到action，
 * 创建时依次 setContentView -> takeView -> initBar -> initView -> initData，销毁时 dropView
 */
public abstract class AbstractActivity<P extends BasePresenter> extends BaseActivity implements BaseViewRefactor {

    /**
     * This must be injected before onCreate reaches takeView, or that call fails.
     */
    @Inject
    public P action;

    /**
     * 布局id
     */
    public abstract int getLayoutId();

    /**
     * 初始化数据，在initView之后调用
     */
    public abstract void initData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The view is attached before initData, so a request started there can call back.
        action.takeView(this);
        initBar();
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching here stops the presenter from calling back into a destroyed activity.
        action.dropView();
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
    public void showLoading() {
        // The dialog comes from DialogLoading.getInstance with this activity and shows a fixed
        // wait message.
        DialogLoading.getInstance(this).show(this, "正在请求，请稍等...");
    }

    @Override
    public void hideLoading() {
        DialogLoading.getInstance(this).close();
    }

    @Override
    public void showErrorPage(String msg) {
    }

    /**
     * 显示内容页面
     */
    @Override
    public void showNormal() {
        hideLoading();
    }

    @Override
    public void showError(int errorResId) {
        // Resolves the string resource, then takes the same path as a text error.
        showError(getString(errorResId));
    }

    @Override
    public void showError(String errorMsg) {
        // The loading dialog is closed first so a failed request does not leave it open over the
        // toast.
        hideLoading();
        ToastTool.showToastShort(errorMsg);
    }
}
