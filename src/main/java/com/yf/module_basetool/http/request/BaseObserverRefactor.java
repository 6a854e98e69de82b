/*
 * Observer that reports how a call ended to a BaseViewRefactor view. Completion restores the
 * normal view; an error becomes an error page, a fixed message or a message derived from the
 * exception, depending on which constructor was used.
 */
package com.yf.module_basetool.http.request;

import android.text.TextUtils;

import com.yf.module_basetool.base.BaseViewRefactor;
import com.yf.module_basetool.http.exception.RetrofitException;

import io.reactivex.observers.DisposableObserver;

import timber.log.Timber;

/**
 * 详情说明: 观察者类 只传入实现了BaseViewRefactor 规范的View类[v层代码]
 */

public abstract class BaseObserverRefactor<T, P extends BaseViewRefactor> extends DisposableObserver<T> {

    public String mErrorMsg;
    public P mView;
    //是否显示静态错误界面
    public boolean mIsShowErrorPage = false;

    //观察者类 初始化
    public BaseObserverRefactor(BaseViewRefactor view) {
        // The cast is unchecked, so no type check happens here.
        this.mView = (P) view;
    }

    //观察者类 初始化
    public BaseObserverRefactor(P view, String errorMsg) {
        this.mView = view;
        this.mErrorMsg = errorMsg;
    }

    //观察者类 初始化
    public BaseObserverRefactor(P view, boolean isShowErrorPage) {
        this.mView = view;
        this.mIsShowErrorPage = isShowErrorPage;
    }

    @Override
    public void onComplete() {
        if (mView == null) return;
        mView.showNormal();
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e);
        if (mView == null) {
            return;
        }
        // The error-page flag takes precedence: when it is set, mErrorMsg is ignored and the page
        // shows the message RetrofitException derives from e.
        if (mIsShowErrorPage) {
            RetrofitException.ResponseThrowable responseThrowable = RetrofitException.retrofitException(e);
            mView.showErrorPage(responseThrowable.message);
            return;
        }

        // A null or empty mErrorMsg, as left by the first and third constructors, falls back to
        // the derived message.
        if (mErrorMsg == null || TextUtils.isEmpty(mErrorMsg)) {
            error(mView, e);
        } else {
            mView.showError(mErrorMsg);
        }
    }

    public void error(P mView, Throwable e) {
        RetrofitException.ResponseThrowable responseThrowable = RetrofitException.retrofitException(e);
        // Every code, listed or not, ends in showError with the derived message, so the listed
        // cases do not change the outcome.
        switch (responseThrowable.code) {
            case "001":
            case "1000":
            case "1001":
            case "1002":
            case "1003":
            case "1005":
                mView.showError(responseThrowable.message);
                break;
            default:
                mView.showError(responseThrowable.message);
                break;
        }
    }
}
