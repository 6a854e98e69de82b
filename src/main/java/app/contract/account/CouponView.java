package app.contract.account;

import android.app.Activity;

import com.yf.module_basetool.base.BaseView;

/**
 * View of the screen that shows what its presenter loads; getContext also feeds progress dialogs.
 */
public interface CouponView<T> extends BaseView<Object, T> {
    Activity getContext();

    @Override
    void setRequestReturn(T t);
}
