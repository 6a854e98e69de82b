/*
 * Shows a single transaction handed over from the list screen: the total amount, a three-step
 * progress strip with an end status, and detail rows for pay type, phone, transaction and
 * settlement cards, amount, fee, time and order number. The record is read from the intent in
 * onIntent and must be set before initView runs, because initView ends by calling initData, which
 * writes every view from that record. onCreate inflates the layout, attaches the presenter, builds
 * the bar and runs initView. No request is sent to the presenter and setRequestReturn does
 * nothing; all data comes from the record. Each transaction state picks its own texts, icons and
 * colours for the strip.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.generaluser.mvp.contract.home.TransactionRecordDetailPresenter;
import app.generaluser.mvp.contract.home.TransactionRecordDetailView;

import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.agent.home.TransactionRecordBean;

import javax.inject.Inject;

/**
 * @program: ActUserTransactionRecordDetail
 * @description:交易记录详细页面
 **/

public class ActUserTransactionRecordDetail extends BaseActivity implements TransactionRecordDetailView, View.OnClickListener {

    @Inject
    public TransactionRecordDetailPresenter presenter;

    public TextView totalMoneyView;
    public TextView endStatusView;

    /**
     * Together with the lines and texts below, these views make up the three-step strip that
     * initData colours per state; every handled state sets all eight of them.
     */
    public ImageView statusIcon1;
    public View statusLine1;
    public ImageView statusIcon2;
    public View statusLine2;
    public ImageView statusIcon3;
    public TextView statusText1;
    public TextView statusText2;
    public TextView statusText3;

    public TextView payTypeView;
    public TextView phoneView;
    public TextView transactionCardView;
    public TextView settlementCardView;
    public TextView transactionMoneyView;
    public TextView feeView;
    public TextView transactionTimeView;
    public TextView orderNoView;

    /**
     * Record received through the OrderRecord extra; if it stays null, initData writes nothing and
     * every view keeps what the layout shows.
     */
    public TransactionRecordBean.OrderInfo orderInfo;

    @Override
    public void onIntent() {
        // Uses the same key ActUserTransactionRecord puts the record under; it must run before
        // initView, since initData reads this field.
        orderInfo = getIntent().getParcelableExtra("OrderRecord");
    }

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.act_user_transaction_record_title))
                .setBack(true).build();
    }

    public final void initData() {
        // Without a record nothing at all is written, not even the total.
        if (null != orderInfo) {
            // The total at the top comes from getTxnSelAmt, while the amount row further down uses
            // getTxnAmount; both are formatted the same way with currencyFormat and
            // nullStrToEmpty.
            totalMoneyView.setText(StringUtils.nullStrToEmpty(
                    DataTool.currencyFormat(orderInfo.getTxnSelAmt() + "")));

            String status;
            // 交易状态：1/2 处理中，3/4 成功，10/11 失败，12 取消，13 失效
            if (1 == orderInfo.getTxnState() || 2 == orderInfo
                    .getTxnState()) {
                // For states 1 and 2 the first step shows the in-progress icon and the processing
                // label, the second and third steps get the fail icon and fail texts, the
                // connecting lines use public_color_black3 and the step texts public_color_gray2.
                status = "交易处理中";
                statusText1.setText(status);
                statusText2.setText("银行处理失败");
                statusText3.setText("结算失败");
                statusIcon1.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.user_img_transaction_record_ing));
                statusIcon2.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.user_img_transaction_record_fail));
                statusIcon3.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.user_img_transaction_record_fail));
                statusLine1.setBackgroundColor(
                        ContextCompat.getColor(getContext(), R.color.public_color_black3));
                statusLine2.setBackgroundColor(
                        ContextCompat.getColor(getContext(), R.color.public_color_black3));
                endStatusView.setTextColor(ContextCompat.getColor
                        (getContext(), R.color.public_color_black2));
                statusText1.setTextColor(ContextCompat.getColor
                        (getContext(), R.color.public_color_gray2));
                statusText2.setTextColor(ContextCompat.getColor
                        (getContext(), R.color.public_color_gray2));
                statusText3.setTextColor(ContextCompat.getColor
                        (getContext(), R.color.public_color_gray2));

            } else if (3 == orderInfo.getTxnState() || 4
                    == orderInfo.getTxnState()) {
                // States 3 and 4 give all three steps the success icon and paint lines and step
                // texts in public_color_blue1, while the end status keeps public_color_black2 as
                // in the processing case. Example: a state of 4 lands here and the end status
                // shows the success label.
                status = "交易成功";
                statusText1.setText(status);
                statusText2.setText("银行处理成功");
                statusText3.setText("结算成功");
                statusIcon1.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.user_img_transaction_record_success));
                statusIcon2.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.user_img_transaction_record_success));
                statusIcon3.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.user_img_transaction_record_success));

                statusLine1.setBackgroundColor(
                        ContextCompat.getColor(getContext(), R.color.public_color_blue1));
                statusLine2.setBackgroundColor(
                        ContextCompat.getColor(getContext(), R.color.public_color_blue1));
                endStatusView.setTextColor(ContextCompat.getColor
                        (getContext(), R.color.public_color_black2));
                statusText1.setTextColor(ContextCompat.getColor
                        (getContext(), R.color.public_color_blue1));
                statusText2.setTextColor(ContextCompat.getColor
                        (getContext(), R.color.public_color_blue1));
                statusText3.setTextColor(ContextCompat.getColor
                        (getContext(), R.color.public_color_blue1));

            } else if (10 == orderInfo.getTxnState() || 11
                    == orderInfo.getTxnState()) {
                // States 10 and 11 use the fail icon on every step and public_color_orange3 for
                // the lines, the step texts and the end status.
                status = "交易失败";
                statusText1.setText(status);
                statusText2.setText("银行处理失败");
                statusText3.setText("结算失败");
                statusIcon1.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.user_img_transaction_record_fail));
                statusIcon2.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.user_img_transaction_record_fail));
                statusIcon3.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.user_img_transaction_record_fail));
                statusLine1.setBackgroundColor(
                        ContextCompat.getColor(getContext(), R.color.public_color_orange3));
                statusLine2.setBackgroundColor(
                        ContextCompat.getColor(getContext(), R.color.public_color_orange3));
                endStatusView.setTextColor(ContextCompat.getColor
                        (getContext(), R.color.public_color_orange3));
                statusText1.setTextColor(ContextCompat.getColor
                        (getContext(), R.color.public_color_orange3));
                statusText2.setTextColor(ContextCompat.getColor
                        (getContext(), R.color.public_color_orange3));
                statusText3.setTextColor(ContextCompat.getColor
                        (getContext(), R.color.public_color_orange3));

            } else if (13 == orderInfo.getTxnState() || 12
                    == orderInfo.getTxnState()) {
                // Cancelled (12) and expired (13) differ only in the first step and end status
                // text; icons, texts and colours otherwise match the failure branch.
                if (12 == orderInfo.getTxnState()) {
                    status = "交易取消";
                    statusText1.setText(status);
                } else {
                    status = "交易失效";
                    statusText1.setText(status);
                }
                statusText2.setText("银行处理失败");
                statusText3.setText("结算失败");
                statusIcon1.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.user_img_transaction_record_fail));
                statusIcon2.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.user_img_transaction_record_fail));
                statusIcon3.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.user_img_transaction_record_fail));
                statusLine1.setBackgroundColor(
                        ContextCompat.getColor(getContext(), R.color.public_color_orange3));
                statusLine2.setBackgroundColor(
                        ContextCompat.getColor(getContext(), R.color.public_color_orange3));
                endStatusView.setTextColor(ContextCompat.getColor
                        (getContext(), R.color.public_color_orange3));
                statusText1.setTextColor(ContextCompat.getColor
                        (getContext(), R.color.public_color_orange3));
                statusText2.setTextColor(ContextCompat.getColor
                        (getContext(), R.color.public_color_orange3));
                statusText3.setTextColor(ContextCompat.getColor
                        (getContext(), R.color.public_color_orange3));

            } else {
                // Any other state, for example 5, leaves the strip exactly as the layout draws it
                // and clears the end status text.
                status = "";
            }
            // Written once after the branch, so for every handled state the end status matches the
            // text of the first step.
            endStatusView.setText(status);

            // Each remaining row goes through a DataTool formatter and then nullStrToEmpty before
            // setText.
            payTypeView.setText(StringUtils.nullStrToEmpty(
                    DataTool.getTransactionPayType(orderInfo.getTxnType())));
            phoneView.setText(StringUtils.nullStrToEmpty(
                    DataTool.hideMobilePhone4(orderInfo.getPayeeMobile())));
            transactionCardView.setText(StringUtils.nullStrToEmpty(
                    DataTool.formatCardUser(orderInfo.getTxnShortCardNo())));
            settlementCardView.setText(StringUtils.nullStrToEmpty(
                    DataTool.formatCardUser(orderInfo.getFilterPayeeCardId())));
            transactionMoneyView.setText(StringUtils.nullStrToEmpty(
                    DataTool.currencyFormat(orderInfo.getTxnAmount() + "")));
            feeView.setText(StringUtils.nullStrToEmpty(
                    DataTool.currencyFormat(orderInfo.getSumTxnFee() + "")));
            // The creation time is formatted with the pattern yyyy-MM-dd HH:mm.
            transactionTimeView.setText(StringUtils.nullStrToEmpty(
                    DataTool.dateFormat(orderInfo.getCreateTime(), "yyyy-MM-dd HH:mm")));
            // The order number is shown as stored, without a formatter.
            orderNoView.setText(StringUtils.nullStrToEmpty(orderInfo.getOrderNo()));
        }

    }

    @Override
    public void initView() {
        totalMoneyView = findViewById(R.id.tv_user_transaction_total_money);
        endStatusView = findViewById(R.id.tv_user_transaction_end_status);
        statusIcon1 = findViewById(R.id.iv_user_transaction_status1);
        statusLine1 = findViewById(R.id.v_user_line_transaction_status1);
        statusIcon2 = findViewById(R.id.iv_user_transaction_status2);
        statusLine2 = findViewById(R.id.v_user_line_transaction_status2);
        statusIcon3 = findViewById(R.id.iv_user_transaction_status3);
        statusText1 = findViewById(R.id.tv_user_transaction_content_status1);
        statusText2 = findViewById(R.id.tv_user_transaction_content_status2);
        statusText3 = findViewById(R.id.tv_user_transaction_content_status3);

        payTypeView = findViewById(R.id.tv_user_record_detail_paytype);
        phoneView = findViewById(R.id.tv_user_record_detail_phone);
        transactionCardView = findViewById(R.id.tv_user_record_detail_transaction_card);
        settlementCardView = findViewById(R.id.tv_user_record_detail_Settlement_card);
        transactionMoneyView = findViewById(R.id.tv_user_record_detail_transaction_money);
        feeView = findViewById(R.id.tv_user_record_detail_shouxufei);
        transactionTimeView = findViewById(R.id.tv_user_record_detail_transaction_time);
        orderNoView = findViewById(R.id.tv_user_record_detail_transaction_order_no);

        // Runs last so every view it writes to has already been looked up.
        initData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_transaction_record_detail);
        // Attached for the lifetime of the screen and dropped in onDestroy, although nothing here
        // sends it a request.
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
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    /**
     * Nothing to handle, since this screen never asks the presenter for data.
     */
    @Override
    public void setRequestReturn(Object bean) {

    }


    public Activity getContext() {
        // Context used for the ContextCompat lookups of drawables and colours in initData.
        return this;
    }

}
