/*
 * View side of the bank list; it only narrows getContext to Activity.
 */
package com.app.common.contract;

import android.app.Activity;

import com.yf.module_basetool.base.BaseView;

/**
 * 选择银行的视图
 */
public interface BankCardSourceView extends BaseView<Object, Object> {

    @Override
    Activity getContext();
}
