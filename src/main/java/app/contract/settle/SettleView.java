/*
 * View for CashBankPresenter. It supplies a FragmentActivity, takes results through
 * setRequestReturn, and has a separate requestFailBack callback that takes no arguments.
 */
package app.contract.settle;

import android.support.v4.app.FragmentActivity;

import app.order.presenter.CashBankPresenter;

import com.yf.module_basetool.base.BaseView;

public interface SettleView<T> extends BaseView<CashBankPresenter, T> {
    FragmentActivity getContext();

    @Override
    void setRequestReturn(T t);

    void requestFailBack();
}
