/*
 * Shows one message's title, time and body, all of which arrive as route extras, and reports the
 * message as read. onCreate attaches the injected presenter, fills the views from the extras, and
 * then sends the read report only when the passed status shows the message as unread.
 * setRequestReturn ignores the report's result, so the screen looks the same whether the report
 * succeeds or fails.
 */
package com.yf.user_app_common.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import app.merchant.contract.MessageReportView;
import app.merchant.contract.NewsDetailPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.user_app_common.R;

import javax.inject.Inject;

/**
 * @Describe 消息详情
 */
@Route(path = "/common/ActCommonNewsDetail")
public class ActCommonNewsDetail extends BaseActivity implements MessageReportView {

    @Inject
    public NewsDetailPresenter presenter;

    @Autowired(name = "LOGON_TYPE")
    public int mLogonType;

    /**
     * A value of 1 means already read; any other value, including 0 when the extra is missing,
     * causes a read report.
     */
    @Autowired(name = "COMMON_NEWS_READ_STATUS")
    public int mNewsStatus;

    /**
     * mDetailNewsType and mDetailMessageId are not displayed; they are only passed on to identify
     * the message in the read report.
     */
    @Autowired(name = "COMMON_NEWS_DETAIL_TYPE")
    public String mDetailNewsType;
    @Autowired(name = "COMMON_NEWS_DETAIL_MESSAGE_ID")
    public String mDetailMessageId;

    @Autowired(name = "COMMON_NEWS_DETAIL")
    public String mDetailStr;
    @Autowired(name = "COMMON_NEWS_DETAIL_TITLE")
    public String mDetailTitleStr;
    @Autowired(name = "COMMON_NEWS_DETAIL_TIME")
    public String mDetailTimeStr;
    public TextView contentView;

    public TextView titleView;
    public TextView timeView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_common_msg_list_detail);
        presenter.takeView(this);
        initView();
        initBar();
        // report the message as read unless it already is
        if (mNewsStatus != 1) {
            // The customer id is read from preferences and sent as text together with the message
            // type and id.
            presenter.reportMessage(SPTool.getInt(this, "SP_CustomerId") + "", mDetailNewsType, mDetailMessageId);
        }
    }


    @Override
    public void initBar() {
        mBarBuilder.setBack(true).setTitle(getString(R.string.common_msg_detail_title)).build();
    }

    @Override
    public void onIntent() {

    }

    @Override
    public void initView() {
        contentView = findViewById(R.id.tv_common_news_detail_content);
        titleView = findViewById(R.id.tv_common_news_detail_title);
        timeView = findViewById(R.id.tv_common_news_detail_title_2);
        // Each field is wrapped with nullStrToEmpty, so a missing extra leaves that view blank
        // instead of passing null.
        titleView.setText(StringUtils.nullStrToEmpty(mDetailTitleStr));
        // The raw time extra is formatted by DataTool before it is shown.
        timeView.setText(StringUtils.nullStrToEmpty(DataTool.getTimeDataValue(mDetailTimeStr)));
        contentView.setText(StringUtils.nullStrToEmpty(mDetailStr));
        // Lets the body TextView scroll on its own, so long message text stays readable even if
        // the layout gives it a fixed height.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }


    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    @Override
    public void setRequestReturn(Object o) {

    }


    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public Activity getContext() {
        return this;
    }


}
