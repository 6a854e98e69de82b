/*
 * Shows the customer's coupon cards in a list. onCreate binds the layout, attaches this activity
 * to the injected presenter, builds the title bar and list, then asks the presenter for the
 * coupons of the customer ID kept in shared preferences. The presenter answers through
 * setRequestReturn, which hands the coupon list to the adapter. Until data arrives, or when the
 * list is empty, the adapter shows the shared no-data layout. The title bar's right text opens the
 * discount record screen.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.contract.account.CouponView;
import app.contract.account.SettleContract;

import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.adapter.ActUserDiscountCardAdapter;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.widget.TitleBarHelper;
import com.yf.module_bean.generaluser.home.UserDiscountCouponBean;

import java.util.List;

import javax.inject.Inject;

public class ActUserMainDiscountCard extends BaseActivity implements CouponView {

    @Inject
    public SettleContract presenter;
    //我的卡券列表
    public List<UserDiscountCouponBean.CouponListBean> coupons;
    public ActUserDiscountCardAdapter cardAdapter;
    public RecyclerView cardListView;

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.user_discount_my_discount_card))
                .setBack(true)
                .setIsRightText(getString(R.string.user_discount_recorder))
                .setIsRightTextColor(R.color.agent_home_text_color_gray)
                .setOnNextListener(new TitleBarHelper.OnNextListener() {
                    @Override
                    public void onNextClick() {
                        // No extras are passed, since the record screen builds its request from
                        // the stored customer ID alone.
                        Intent intent = new Intent();
                        intent.setClass(ActUserMainDiscountCard.this, ActUserMainDiscountRecorder.class);
                        startActivity(intent);
                    }
                })
                .build();
    }

    @Override
    public void onIntent() {

    }

    @Override
    public void initView() {
        cardListView = findViewById(R.id.act_user_discount_card_list_view);
        cardAdapter = new ActUserDiscountCardAdapter();
        cardListView.setLayoutManager(new LinearLayoutManager(this));
        // The empty view is set before any data exists, so the no-data layout stands until
        // setRequestReturn supplies coupons.
        cardAdapter.setEmptyView(com.yf.module_basetool.R.layout.layout_emptyview_not_date, cardListView);
        cardListView.setAdapter(cardAdapter);

        // The int customer ID is turned into a string by joining it with an empty string. The
        // request is sent here, so the adapter above must already exist when the answer reaches
        // setRequestReturn.
        presenter.requestCoupons(SPTool.getInt(this, "SP_CustomerId") + "");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_discount_card);

        // takeView must come before initView, because initView fires the request whose answer is
        // delivered to this view.
        presenter.takeView(this);
        initBar();
        initView();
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
        // A null result leaves the list as it was. Any other object is cast directly, so the
        // presenter must deliver a UserDiscountCouponBean here. setNewData replaces the whole
        // list, since this screen makes only one request.
        if (object != null) {
            UserDiscountCouponBean bean = (UserDiscountCouponBean)object;
            coupons = bean.getCouponList();
            cardAdapter.setNewData(coupons);
        }
    }
}
