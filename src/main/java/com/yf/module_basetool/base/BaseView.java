package com.yf.module_basetool.base;

import android.content.Context;

/**
 * V层基础约定：P为对应的presenter，T为请求返回的数据类型
 */
public interface BaseView<P, T> {

    void setPresenter(P presenter);

    /**
     * 请求返回
     */
    void setRequestReturn(T t);

    /**
     * 请求出错（只有部分界面需要）
     */
    default void setError(String error) {
    }

    /**
     * Sub-views narrow this to Activity or FragmentActivity.
     */
    Context getContext();
}
