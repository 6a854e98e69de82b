/*
 * Callbacks a bank-card-add presenter reports to, with an Activity context for its dialogs.
 */
package com.app.common.contract;

import android.app.Activity;

import com.yf.module_basetool.base.BaseView;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;

/**
 * 添加银行卡的视图：验证码发出后走 setCodeReturn
 */
public interface BankCardAddView extends BaseView<Object, Object> {

    @Override
    Activity getContext();

    void setCodeReturn(CommonPhoneCodeBean bean);
}
