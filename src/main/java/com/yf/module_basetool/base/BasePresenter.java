package com.yf.module_basetool.base;

/**
 * P层基础约定：持有V层的引用
 */
public interface BasePresenter<V> {

    /**
     * 绑定视图
     */
    void takeView(V view);

    /**
     * 解绑视图
     */
    void dropView();
}
