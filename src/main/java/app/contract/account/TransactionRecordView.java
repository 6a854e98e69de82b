/*
 * TransactionPresenterImpl sends a first or refreshed page to setRequestReturn, later pages to
 * setRequestLoadMoreReturn, and stream errors to setErrorRequest.
 */
package app.contract.account;

import android.app.Activity;

import app.customer.presenter.TransactionPresenterImpl;

import com.yf.module_basetool.base.BaseView;

public interface TransactionRecordView<T> extends BaseView<TransactionPresenterImpl, T> {
    Activity getContext();

    @Override
    void setRequestReturn(T t);


    void setRequestLoadMoreReturn(T t);

    void setErrorRequest(Throwable e);
}
