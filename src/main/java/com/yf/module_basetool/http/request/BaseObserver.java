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
    public final WeakReference<Activity> mContent;

    public Disposable disposable;

    public BaseObserver() {
        // With no activity the reference is empty, so error reporting is skipped and the dialog is
        // looked up with null.
        this.mContent = new WeakReference<>(null);
    }

    public BaseObserver(Activity mContent){
        this.mContent = new WeakReference<>(mContent);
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
        // The activity may already be collected, so it is read through the weak reference before
        // errors are shown.
        if (mContent.get()!=null) {
            NetworkError.error(mContent.get(), e);
        }
        disposeIt();
    }

    private void disposeIt(){
        // This runs at most once per subscription: after disposal the field is null and the
        // activity reference is cleared, so a later completion or error does nothing here.
        if (disposable != null && !disposable.isDisposed()) {
            DialogLoading.getInstance(mContent.get()).dismiss(mContent.get());
            disposable.dispose();
            disposable = null;
            mContent.clear();
        }
    }
}
