package com.yf.module_basetool.base;

/**
 * BaseLazyLoadFragment 使用的 presenter 约定
 */
public interface IPresenter {

    /**
     * 视图销毁时解绑
     */
    void detachView();
}
