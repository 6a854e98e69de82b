package app.contract.account;

import android.app.Activity;

import app.customer.presenter.MerchantPresenter;

import com.yf.module_basetool.base.BaseView;

/**
 * View for merchant certification results, typed to MerchantPresenter.
 */
public interface FileUploadView<T> extends BaseView<MerchantPresenter, T> {
    Activity getContext();

    @Override
    void setRequestReturn(T t);


}
