package app.merchant.contract;

import android.app.Activity;

import com.yf.module_basetool.base.BaseView;

/**
 * View of the messages screen.
 */
public interface NewsView<T> extends BaseView<Object, T> {

    Activity getContext();
}
