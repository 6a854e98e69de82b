/*
 * Display hooks that a view offers its presenter for loading, errors and normal content.
 */
package com.yf.module_basetool.base;

/**
 * V层基础约定：加载框、错误提示与错误页面
 */
public interface BaseViewRefactor {

    /**
     * 显示加载框
     */
    void showLoading();

    /**
     * 隐藏加载框
     */
    void hideLoading();

    /**
     * 显示错误页面
     */
    void showErrorPage(String msg);

    /**
     * 显示内容页面
     */
    void showNormal();

    /**
     * Takes a string resource id, while the other overload takes the text itself.
     */
    void showError(int errorResId);

    void showError(String errorMsg);
}
