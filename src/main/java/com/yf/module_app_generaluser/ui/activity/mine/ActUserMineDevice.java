/*
 * Shows the current user's terminal (device) details on one read-only screen. onCreate sets the
 * layout, attaches this activity to the injected presenter, builds the title bar and then calls
 * initView. initView binds every TextView and asks the presenter for terminal info. The reply
 * arrives through setRequestReturn, which formats each bean value into its view.
 */
package com.yf.module_app_generaluser.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.yf.module_basetool.base.BasePresenter;
import mvp.module.common.contract.terminal.MyTerminalPresenter;
import mvp.module.common.contract.terminal.MyTerminalView;

import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.generaluser.mine.MyTerminalBean;

import javax.inject.Inject;

/**
 * 我的设备
 */
public class ActUserMineDevice extends BaseActivity implements MyTerminalView<MyTerminalBean> {

    /**
     * Each of these views is null until initView binds it, and setRequestReturn is the only place
     * that writes text into them.
     */
    public TextView deviceName;                    //设备名称
    public TextView commendUser;                   //推荐人
    public TextView cashRate;                      //套现费率
    public TextView quickPayRate;                  //快捷费率
    public TextView serviceFee;                    //服务费
    public TextView transAmount;                   //交易金额
    public TextView merchantNo;                    //商户号
    public TextView merchantName;                  //商户名称
    public TextView terminalNo;                    //终端号
    public TextView snNo;                          //TUSN号
    public TextView depositAmount;                 //交纳押金
    public TextView totalTxnCount;                 //交易总笔数
    public TextView totalTxnAmount;                //交易总量

    /**
     * onCreate uses this field before its own first step, so it must be injected by then or
     * takeView throws a NullPointerException.
     */
    @Inject
    public MyTerminalPresenter presenter;

    /****************************标题样式设定*********************************/
    @Override
    public void initBar() {
        // Sets the title from a string resource and turns on the back button; build() applies the
        // settings.
        mBarBuilder.setTitle(getString(R.string.act_user_mine_device_title)).setBack(true).build();
    }

    @Override
    public void initView() {
        //初始化界面
        deviceName = findViewById(R.id.tv_user_my_device_name);
        // Each id must exist in act_user_mine_my_device, or findViewById returns null and the
        // later setText fails.
        commendUser = findViewById(R.id.tv_user_my_device_commend_user);
        cashRate = findViewById(R.id.tv_user_my_device_cash_rate);
        quickPayRate = findViewById(R.id.tv_user_my_device_quick_pay_rate);
        serviceFee = findViewById(R.id.tv_user_my_device_service_fee);
        transAmount = findViewById(R.id.tv_user_my_device_trans_amount);
        merchantNo = findViewById(R.id.tv_user_my_device_service_shanghuhao);
        merchantName = findViewById(R.id.tv_user_my_device_shanghumingcheng);
        terminalNo = findViewById(R.id.tv_user_my_device_service_zhongduanhao);
        snNo = findViewById(R.id.tv_user_my_device_tusnhao);
        depositAmount = findViewById(R.id.tv_user_my_device_service_jiaonayajin);
        totalTxnCount = findViewById(R.id.tv_user_my_device_jiaoyizongbishu);
        totalTxnAmount = findViewById(R.id.tv_user_my_device_service_jiaoyizongliang);

        //访问网络请求数据
        presenter.requestTerminalInfo();

    }

    @Override
    public void onIntent() {
    }

    /**
     * Network changes are ignored, so the data is fetched only once, when the screen is created.
     */
    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }


    /**
     * 采用MVP方法
     */
    @Override
    public void setPresenter(BasePresenter presenter) {
    }

    /**
     * 请求返回设置属性
     */
    @Override
    public void setRequestReturn(MyTerminalBean bean) {
        // The reply fills every view, and the order of these calls doesn't matter.
        deviceName.setText(bean.getRealName());
        commendUser.setText(DataTool.formatName(bean.getAgentName()));
        // Numeric values are joined to an empty string because the DataTool formatters take a
        // String.
        cashRate.setText(DataTool.rateXpoint(""+bean.getRate(), 2, "%"));
        // The quick-pay rate is a fixed dash placeholder and is not read from the bean.
        quickPayRate.setText("— —");
        // The formatted fee gets the suffix "元/笔" (yuan per transaction).
        serviceFee.setText(DataTool.currencyFormat(""+bean.getFee())+"元/笔");
        transAmount.setText(DataTool.currencyFormat(""+bean.getNMSQ()));
        // Text fields go through nullStrToEmpty so a missing value shows as blank rather than
        // crashing or printing null.
        merchantNo.setText(StringUtils.nullStrToEmpty(bean.getCustomerNo()));
        merchantName.setText(StringUtils.nullStrToEmpty(bean.getCustomerName()));
        terminalNo.setText(StringUtils.nullStrToEmpty(bean.getTerminalNo()));
        snNo.setText(StringUtils.nullStrToEmpty(bean.getBindSN()));
        depositAmount.setText(DataTool.currencyFormat(""+bean.getDepositAmt()));
        // The transaction count is shown as a plain number, without currency formatting.
        totalTxnCount.setText(""+bean.getTotalTxnCount());
        totalTxnAmount.setText(DataTool.currencyFormat(""+bean.getTotalTxnAmt()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is only passed on to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Activity getContext() {
        // Gives the presenter this activity as its context.
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_mine_my_device);

        // The view is attached before initView, because initView starts the request whose reply
        // comes back to this activity.
        presenter.takeView(this);

        initBar();

        initView();

    }
}
