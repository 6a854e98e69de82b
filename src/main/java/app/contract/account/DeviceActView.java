/*
 * Receives the device activation body from DeviceActPresenterImpl and supplies the activity used
 * for the request's progress display.
 */
package app.contract.account;

import android.app.Activity;

import app.customer.presenter.DeviceActPresenterImpl;

import com.yf.module_basetool.base.BaseView;

public interface DeviceActView<T> extends BaseView<DeviceActPresenterImpl, T> {
    Activity getContext();

    @Override
    void setRequestReturn(T t);


}
