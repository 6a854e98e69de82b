package app.contract.account;

import android.app.Activity;

import app.customer.presenter.OrderPresenter;

import com.yf.module_basetool.base.BaseView;

/**
 * requestFailBack lets the screen react when an order request fails.
 */
public interface WalletView<T> extends BaseView<OrderPresenter, T> {
    Activity getContext();

    @Override
    void setRequestReturn(T t);

    void requestFailBack();
}
