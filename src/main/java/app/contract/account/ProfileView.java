/*
 * View for UserHomePresenterImpl. It returns a FragmentActivity rather than a plain Activity, and
 * results arrive through setRequestReturn.
 */
package app.contract.account;

import android.support.v4.app.FragmentActivity;

import app.customer.presenter.UserHomePresenterImpl;

import com.yf.module_basetool.base.BaseView;

public interface ProfileView<T> extends BaseView<UserHomePresenterImpl, T> {
    FragmentActivity getContext();

    @Override
    void setRequestReturn(T t);
}
