package com.yf.module_basetool.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * P层基类：持有视图，并统一管理请求的订阅
 */
public abstract class AbstractPresenter<V> implements BasePresenter<V> {

    /**
     * Set by takeView and cleared by dropView; null while no view is attached.
     */
    public V mView;

    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void takeView(V view) {
        this.mView = view;
    }

    @Override
    public void dropView() {
        this.mView = null;
        // Requests still running when the view goes away are disposed with it.
        mCompositeDisposable.clear();
    }

    /**
     * 添加订阅，解绑视图时一起取消
     */
    public void addSubscribe(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }
}
