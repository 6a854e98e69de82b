package app.contract.account;

import android.app.Activity;

import app.customer.presenter.PaymentPresenter;

import com.yf.module_basetool.base.BaseView;

/**
 * View for the VIP purchase result, typed to PaymentPresenter.
 */
public interface AgentView<T> extends BaseView<PaymentPresenter, T> {
    Activity getContext();

    @Override
    void setRequestReturn(T t);


}
