package app.merchant.contract;

import android.app.Activity;

import com.yf.module_basetool.base.BaseView;

/**
 * View of the message detail screen; gets the read report's result.
 */
public interface MessageReportView<T> extends BaseView<Object, T> {

    Activity getContext();
}
