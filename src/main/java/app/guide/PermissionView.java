package app.guide;

import android.app.Activity;

import app.customer.presenter.LocationPresenterImpl;

import com.yf.module_basetool.base.BaseView;

/**
 * The presenter type parameter is fixed to LocationPresenterImpl, so only that presenter can serve
 * this view.
 */
public interface PermissionView<T> extends BaseView<LocationPresenterImpl,T> {
    /**
     * The presenter's observers need an Activity, so the view exposes one rather than a plain Context.
     */
    Activity getContext();

    /**
     * Receives the result of a request, typed by T of the implementing view.
     */
    @Override
    void setRequestReturn(T data);
}
