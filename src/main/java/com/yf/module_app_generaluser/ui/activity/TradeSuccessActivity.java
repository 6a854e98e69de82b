/*
 * Static success screen that supplies its layout and a titled bar with a back button, and does no
 * view or data setup.
 */
package com.yf.module_app_generaluser.ui.activity;

import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.base.BaseAbstractActivity;

/**
 * 交易成功：支付界面返回成功后显示
 */
public class TradeSuccessActivity extends BaseAbstractActivity {

    @Override
    public int getLayoutId() {
        return R.layout.act_trade_success;
    }

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.trade_success_title)).setBack(true).build();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }
}
