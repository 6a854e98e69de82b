/*
 * Provides a transformer that ties a view's loading indicator to the lifetime of each subscription
 * to an Observable.
 */
package com.yf.module_basetool.utils;

import com.yf.module_basetool.base.BaseViewRefactor;

import io.reactivex.ObservableTransformer;

/**
 * Rx 工具
 */
public class RxUtil {

    /**
     * 订阅时显示加载框，结束（完成、出错或取消）时隐藏
     */
    public static <T> ObservableTransformer<T, T> loadingHelper(BaseViewRefactor view) {
        // doFinally runs once after completion, error or disposal, so each showLoading is paired
        // with one hideLoading per subscription.
        return upstream -> upstream.doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading());
    }
}
