/*
 * Base RxJava observer that holds the subscription handle and a weak reference to an Activity.
 * Completion or error dismisses the loading dialog, disposes the subscription and clears the
 * reference; errors also go to NetworkError while the Activity is still alive.
 */
package com.yf.module_basetool.http.request;

import android.app.Activity;

import com.yf.module_basetool.http.exception.NetworkError;
import com.yf.module_basetool.http.progress.DialogLoading;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import timber.log.Timber;

import java.lang.ref.WeakReference;

public abstract class BaseObserver<T> implements Observer<T> {

    /**
     * 上下文
     */
    public final WeakReference<Activity> mContext;

    public Disposable disposable;

    public BaseObserver() {
        this.mContext = new WeakReference<>(null);
    }

    public BaseObserver(Activity mContext){
        this.mContext = new WeakReference<>(mContext);
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onNext(T o) {
    }

    @Override
    public void onComplete() {
        disposeIt();
    }

    @Override
    public void onError(Throwable e) {
        Timber.d(e.toString());
        if (mContext.get()!=null) {
            NetworkError.error(mContext.get(), e);
        }
        disposeIt();
    }

    /**
     * Cleanup runs at most once, because after the first run the handle is null and later
     * onComplete or onError calls skip it.
     */
    private void disposeIt(){
        if (disposable != null && !disposable.isDisposed()) {
            DialogLoading.getInstance(mContext.get()).dismiss(mContext.get());
            disposable.dispose();
            disposable = null;
            mContext.clear();
        }
    }
}
