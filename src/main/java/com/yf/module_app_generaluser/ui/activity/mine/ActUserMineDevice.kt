/*
 * Shows the details of the user's payment terminal. onCreate sets the layout, attaches this screen
 * to the injected CardSearchContract with takeView, builds the title bar and then calls initView.
 * initView asks the contract for the data with requestTerminals. The result comes back through
 * setRequestReturn as a MyTerminalBean, whose fields are formatted and written into the layout's
 * text views.
 */
package com.yf.module_app_generaluser.ui.activity.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import app.contract.card.CardSearchContract
import app.contract.card.CardSearchView
import app.order.presenter.TerminalPresenter

import com.yf.module_app_generaluser.R
import com.yf.module_basetool.base.BaseActivity
import com.yf.module_basetool.utils.DataTool
import com.yf.module_basetool.utils.networkutil.NetWorkTool
import com.yf.module_basetool.utils.stringutil.StringUtils
import com.yf.module_bean.generaluser.mine.MyTerminalBean

import kotlinx.android.synthetic.main.act_user_mine_my_device.*

import javax.inject.Inject

/**
 * 我的设备：展示终端信息
 */
class ActUserMineDevice : BaseActivity(), CardSearchView<MyTerminalBean> {

    /**
     * Must be injected before onCreate uses it. Reading a lateinit property that was never set
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var  action: CardSearchContract

    override fun initBar() {
        mBarBuilder.setTitle(getString(R.string.act_user_mine_device_title))
                .setBack(true)
                .build()
    }

    override fun initView() {
        action.requestTerminals()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onIntent() {}

    override fun onNetworkConnected(type: NetWorkTool.NetworkType) {}

    override fun onNetworkDisConnected() {}

    /**
     * Text fields pass through nullStrToEmpty and money amounts through currencyFormat. The
     * transaction count is shown as plain interpolated text.
     */
    override fun setRequestReturn(bean: MyTerminalBean) {
        mMerchantNumber.text = StringUtils.nullStrToEmpty(bean.customerNo)
        mMerchantName.text = StringUtils.nullStrToEmpty(bean.customerName)
        mDeviceNumber.text = StringUtils.nullStrToEmpty(bean.terminalNo)
        mTUSNNumber.text = StringUtils.nullStrToEmpty(bean.bindSN)
        mPayDeposit.text = DataTool.currencyFormat("${bean.depositAmt}")
        mSumTransactions.text = "${bean.totalTxnCount}"
        mTotalTransactions.text = DataTool.currencyFormat("${bean.totalTxnAmt}")
        // Fields of the Java twin: name, recommender, cash rate, quick rate (always "— —"), fee per
        // transaction and NMSQ amount.
        tv_user_my_device_name.text = StringUtils.nullStrToEmpty(bean.realName)
        tv_user_my_device_commend_user.text = DataTool.formatName(bean.agentName)
        tv_user_my_device_cash_rate.text = DataTool.rateXpoint("${bean.rate}", 2, "%")
        tv_user_my_device_quick_pay_rate.text = "— —"
        tv_user_my_device_service_fee.text = DataTool.currencyFormat("${bean.fee}") + "元/笔"
        tv_user_my_device_trans_amount.text = DataTool.currencyFormat("${bean.NMSQ}")
        // The rate block is shown only when debitHighestAmount is present. Otherwise it keeps
        // whatever visibility the layout gives it. For example, rate 0.6 and fee 3 make
        // tvRateDaiji read "0.6%+3".
        if (bean.debitHighestAmount != null) {
            llDaijiJieji.visibility  =  View.VISIBLE
            tvRateDaiji.text = "${bean.rate}%+${bean.fee}"//元/笔
            tvRateJieJi.text = "${bean.debitFeeRate}%"
            tvValJieJi.text = bean.debitHighestAmount
            tvSmallRate.text = "${bean.unionPayRate}%+${bean.qrcodeFee}"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_user_mine_my_device)
        // takeView runs before initView issues requestTerminals, so the screen is attached before
        // the request that feeds setRequestReturn is made.
        action.takeView(this)
        initBar()
        initView()
    }


    override fun getContext(): Activity = this

    /**
     * The presenter passed in here is ignored. All requests go through the injected action.
     */
    override fun setPresenter(presenter: TerminalPresenter) {}
}
