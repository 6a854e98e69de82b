package app.contract.account;

import android.app.Activity;

import com.yf.module_basetool.base.BaseView;

/**
 * View of the quota screen; the quota bean comes through setRequestReturn.
 */
public interface QuotaQueryView<T> extends BaseView<Object, T> {

    Activity getContext();
}
