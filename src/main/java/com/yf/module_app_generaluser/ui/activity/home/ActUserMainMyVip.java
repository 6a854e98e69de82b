/*
 * Shows the customer's VIP rights card. onCreate attaches the view to the injected presenter, sets
 * the title, finds the text and image views, and asks for the security info of the stored customer
 * ID. The answer arrives in setRequestReturn as a MyVipBean: its state picks the validity text,
 * and its amount picks the background, title and price strings. The presenter is detached in
 * onDestroy.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import app.contract.account.MyVipView;
import app.contract.account.SecurityContract;

import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_bean.generaluser.home.MyVipBean;

import javax.inject.Inject;

public class ActUserMainMyVip extends BaseActivity implements MyVipView {

    @Inject
    public SecurityContract presenter;

    public ImageView bgImage;

    public TextView timeText, contentTitle;

    public TextView priceText;

    @Override
    public void initBar() {

        mBarBuilder.setTitle(getString(R.string.user_value_rights))
                .setBack(true)
                .build();

    }

    @Override
    public void onIntent() {

    }


    @Override
    public void initView() {

        bgImage = findViewById(R.id.iv_my_vip_bg);
        timeText = findViewById(R.id.tv_my_vip_time);
        contentTitle = findViewById(R.id.tv_content180_title);
        priceText = findViewById(R.id.tv_rights_price);

        // The views above must be found before this call, because the answer writes straight into
        // them.
        presenter.requestVipInfo(SPTool.getInt(this, "SP_CustomerId") + "");

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_main_my_vip);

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
        // The object is cast and read without a null check, so the presenter must deliver a
        // non-null MyVipBean.
        MyVipBean bean = (MyVipBean) object;
        int state = bean.getState();
        // Gray is set for every state. In the remaining-days case only the day count is recolored,
        // through an inline font tag.
        timeText.setTextColor(Color.parseColor("#999999"));
        // State 11 and state 2 show fixed texts. Every other state, including unknown ones, shows
        // remaining days; e.g. getRemainingDay() 30 puts 30 inside the colored tag.
        if (state == 11) {
            timeText.setText("已过期");
        }else if (state == 2){
            timeText.setText("购买中");
        }else {
            String str = "剩余有效期 " + "<font color='#FA5551'>" + bean.getRemainingDay() + "</font>" + " 天";
            // From API 24 the flag-taking fromHtml overload is used; older versions have only the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                timeText.setText(Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY));
            } else {
                timeText.setText(Html.fromHtml(str));
            }
        }

        // Only an amount of exactly 15000 selects the second image with the 180 title and 150
        // price strings. Every other amount, including 0, falls back to the first image with the
        // 90 strings.
        if (bean.getAmout() == 15000) {
            bgImage.setBackground(getResources().getDrawable(R.drawable.user_img_vip_two));
            contentTitle.setText(getResources().getString(R.string.user_conflict_content180_title));
            priceText.setText(getResources().getString(R.string.text_price_value150));
        } else {
            bgImage.setBackground(getResources().getDrawable(R.drawable.user_img_vip_one));
            contentTitle.setText(getResources().getString(R.string.user_conflict_content90_title));
            priceText.setText(getResources().getString(R.string.text_price_value90));
        }
    }
}
