package app.contract.account;

import android.app.Activity;

import app.customer.presenter.MerchantCertificationPresenterImpl;

import com.yf.module_basetool.base.BaseView;

/**
 * View for the merchant certification result; errors arrive through setErrorRequest.
 */
public interface TransactionView<T> extends BaseView<MerchantCertificationPresenterImpl, T> {

    Activity getContext();

    @Override
    void setRequestReturn(T t);

    void setErrorRequest(Throwable e);
}
