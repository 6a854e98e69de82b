/*
 * Reusable transformers for request chains: one moves the work to an IO thread and the results to
 * the main thread, and the other shows the loading dialog.
 */
package com.yf.module_basetool.http.request;

import android.content.Context;

import com.yf.module_basetool.http.progress.DialogLoading;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换与请求进度框
 */
public class SchedulersCompat {

    /**
     * 在IO线程请求，在主线程回调
     */
    public static final ObservableTransformer IO_TRANSFORMER = upstream -> upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());

    /**
     * 订阅时显示进度框；BaseObserver 在完成或出错时关闭它
     */
    public static <T> ObservableTransformer<BaseHttpResultBean<T>, BaseHttpResultBean<T>> applyProgress(Context context, String msg) {
        // doOnSubscribe runs on the thread that subscribes, so compose this after IO_TRANSFORMER;
        // placed before subscribeOn, the dialog would be created on an IO thread.
        return upstream -> upstream.doOnSubscribe(disposable -> DialogLoading.getInstance(context).show(context, msg));
    }
}
