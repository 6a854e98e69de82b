/*
 * Shows the user's credit quota figures. initView asks the injected presenter for them, and
 * setRequestReturn fills eight text views from the UserQuotaQueryBean reply, each value formatted
 * as currency. The presenter is attached in onCreate before initView sends the request and
 * detached again in onDestroy.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import app.contract.account.AddressContract;
import app.contract.account.QuotaQueryView;

import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.generaluser.home.UserQuotaQueryBean;

import javax.inject.Inject;

public class ActUserQuotaQuery extends BaseActivity implements QuotaQueryView, View.OnClickListener {

    /**
     * Although named an address contract, its requestQuota reply is the quota bean handled in
     * setRequestReturn.
     */
    @Inject public AddressContract presenter;

    /**
     * Hold the total and remaining quota, then the day, single and remaining limits, first for IC
     * and then for stripe, in the order that setRequestReturn fills them.
     */
    public TextView totalQuotaText, remainQuotaText, dayLimitIcText, strokeLimitIcText,
            remainLimitIcText, dayLimitStripeText, strokeLimitStripeText, remainLimitStripeText;


    @Override
    public void initBar() {
        mBarBuilder
                .setTitle(getString(R.string.act_user_quota_query_title))
                .setBack(true)
                .build();
    }

    /**
     * The request is sent only after all eight views are bound, because the reply writes into
     * them.
     */
    @Override
    public void initView() {
        totalQuotaText = findViewById(R.id.tv_user_quota_query_day_total_quota);
        remainQuotaText = findViewById(R.id.tv_user_quota_query_day_remain_quota);
        dayLimitIcText = findViewById(R.id.tv_user_quota_query_day_limit_ic);
        strokeLimitIcText = findViewById(R.id.tv_user_quota_query_stroke_limit_ic);
        remainLimitIcText = findViewById(R.id.tv_user_quota_query_day_remain_limit_ic);
        dayLimitStripeText = findViewById(R.id.tv_user_quota_query_day_limit_stripe);
        strokeLimitStripeText = findViewById(R.id.tv_user_quota_query_stroke_limit_stripe);
        remainLimitStripeText = findViewById(R.id.tv_user_quota_query_day_remain_limit_stripe);

        // 请求数据
        presenter.requestQuota();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_quota_query);
        // takeView must come before initView, because initView sends the request whose reply is
        // delivered to this view.
        presenter.takeView(this);
        initBar();
        initView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter, undoing onCreate's takeView.
        presenter.dropView();
    }


    @Override
    public void onClick(View v) {
    }


    /***********************************************
     *@Description:回调
     **********************************************/
    @Override
    public void setRequestReturn(Object o) {
        // Replies of any other type are ignored. For the quota bean, each getter value is joined
        // with "" to form a string, formatted by DataTool.currencyFormat and passed through
        // StringUtils.nullStrToEmpty before it is shown.
        if (o instanceof UserQuotaQueryBean) {
            UserQuotaQueryBean resultBean = (UserQuotaQueryBean) o;
            totalQuotaText.setText(StringUtils.nullStrToEmpty(DataTool.currencyFormat(resultBean.getCreditTotalQuota() + "")));
            remainQuotaText.setText(StringUtils.nullStrToEmpty(DataTool.currencyFormat(resultBean.getCreditAvailableQuota() + "")));
            dayLimitIcText.setText(StringUtils.nullStrToEmpty(DataTool.currencyFormat(resultBean.getCreditIcQuota() + "")));
            strokeLimitIcText.setText(StringUtils.nullStrToEmpty(DataTool.currencyFormat(resultBean.getCreditIcSingleLimit() + "")));
            remainLimitIcText.setText(StringUtils.nullStrToEmpty(DataTool.currencyFormat(resultBean.getCreditIcAvailableQuota() + "")));
            dayLimitStripeText.setText(StringUtils.nullStrToEmpty(DataTool.currencyFormat(resultBean.getCreditMagneticQuota() + "")));
            strokeLimitStripeText.setText(StringUtils.nullStrToEmpty(DataTool.currencyFormat(resultBean.getCreditMagneticSingleLimit() + "")));
            remainLimitStripeText.setText(StringUtils.nullStrToEmpty(DataTool.currencyFormat(resultBean.getCreditMagneticAvailableQuota() + "")));
        }
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    @Override
    public void onIntent() {

    }
}
