/*
 * Confirms and submits a VIP order passed in from another screen. onIntent stores the amount,
 * order ID and device info from the intent extras, initView shows the amount, and the submit
 * button sends these with the stored customer ID to the presenter. When the presenter answers
 * through setRequestReturn, a success toast is shown, the home screen is started, and the update
 * and buy screens are closed. The presenter is attached in onCreate and detached in onDestroy.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import app.contract.account.AgentContract;
import app.contract.account.AgentView;

import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.AppActivityManager;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;

import javax.inject.Inject;

public class ActUserMainVipBuy extends BaseActivity implements AgentView, View.OnClickListener {

    @Inject
    public AgentContract presenter;

    // vip独立订单参数
    public String orderMoney, orderId, deviceRate;
    public TextView moneyText;

    @Override
    public void initBar() {

        mBarBuilder.setTitle(getString(R.string.user_vip_service))
                .setBack(true)
                .build();

    }

    @Override
    public void onIntent() {
        // A missing extra leaves its field null. The amount then shows as empty text, and the
        // values go into the request as they are.
        orderMoney = getIntent().getStringExtra("vipOrderMoney");
        orderId = getIntent().getStringExtra("vipOrderId");
        deviceRate = getIntent().getStringExtra("DeviceTxtTate");
    }

    @Override
    public void initView() {

        findViewById(R.id.btn_vip_buy_sub).setOnClickListener(this);
        moneyText = findViewById(R.id.tv_user_vip_buy_order_money);
        TextView numberText = findViewById(R.id.tv_user_vip_ordernumber);
        moneyText.setText(StringUtils.nullStrToEmpty(orderMoney));
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is registered with this listener, so this id check is the single
        // path that sends the order. Each click sends a new request.
        if (v.getId() == R.id.btn_vip_buy_sub) {
            //请求接口购买
            presenter.buyVip(orderMoney, orderId, SPTool.getInt(this, "SP_CustomerId") + "",
                    deviceRate);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_vip_buy);

        presenter.takeView(this);
        initBar();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dropView();
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void setRequestReturn(Object object) {
        // The returned object is not inspected; any answer counts as a completed purchase. Home is
        // started first, then the VIP update and buy screens are finished through the shared
        // activity manager, so back from home does not return to them.
        ToastTool.showToastShort("购买成功！");
        Intent intent = new Intent();
        intent.setClass(ActUserMainVipBuy.this, ActUserMainHome.class);
        startActivity(intent);
        AppActivityManager.getInstance().finishActivity(ActUserMainVipUpdate.class, ActUserMainVipBuy.class);
    }
}
