/*
 * Fills a transaction-detail screen from a TransactionRecordBean.OrderInfo passed in the intent
 * under "OrderRecord", and lets the user ask for the related order. onIntent stores the record in
 * orderInfo. initView wires the tvPayOrder button and then calls initData, which maps txnState to
 * a three-step status row (texts, icons, line and text colours) and formats the amounts, card
 * numbers, phone and time. Tapping tvPayOrder sends the order number to action.loadOrderInfo. When
 * an OrderInfoBean later reaches setRequestReturn, its item list gets a row prepended and is
 * forwarded to OrderDetailActivity.
 */
package com.yf.module_app_generaluser.ui.activity.home

import android.content.Intent
import android.support.v4.content.ContextCompat
import android.util.Log
import android.view.View
import app.guide.OrderView
import app.order.presenter.OrderInfoPresenter
import com.yf.module_app_generaluser.R
import com.yf.module_basetool.base.AbstractActivity
import com.yf.module_basetool.utils.DataTool
import com.yf.module_basetool.utils.ToastTool
import com.yf.module_basetool.utils.networkutil.NetWorkTool
import com.yf.module_basetool.utils.stringutil.StringUtils
import com.yf.module_bean.agent.home.TransactionRecordBean
import com.yf.module_bean.generaluser.home.OrderInfoBean
import com.yf.module_bean.generaluser.home.OrderItemBean
import kotlinx.android.synthetic.main.act_user_transaction_record_detail.*

class ActUserTransactionRecordDetail :AbstractActivity<OrderInfoPresenter>(),OrderView,View.OnClickListener{

    override fun getLayoutId(): Int =R.layout.act_user_transaction_record_detail


    override fun initBar() {

        mBarBuilder.setTitle(getString(R.string.act_user_transaction_record_title)).setBack(true).build()
    }

    // Precondition: orderInfo must already be assigned by onIntent when initView calls this;
    // otherwise it returns at once and every view keeps its layout text. txnSelAmt, txnType,
    // txnAmount and sumTxnFee are read with !!, so a null in any of them throws
    // NullPointerException instead of showing a blank.
    override fun initData() {
        if(null==orderInfo)
            return
        // Stays empty when txnState matches none of the branches. For example, state 5 leaves
        // mTvEndStatus blank and the status row untouched.
        var summary=""
        var money=orderInfo!!.txnSelAmt!!
        // The amount is turned into a string through a template before currencyFormat, and
        // nullStrToEmpty keeps a null result from reaching the TextView.
        mTvTotalMoney.text= StringUtils.nullStrToEmpty(DataTool.currencyFormat("$money"))

        // States 1 and 2 share one look. Only the first step gets the in-progress icon, while the
        // bank and settlement steps show failure icons and text, all in grey colours.
        if(1==orderInfo!!.txnState || 2==orderInfo!!.txnState){
            summary="交易处理中"
            mTvContentStatus1.text = "交易处理中"
            mTvContentStatus2.text = "银行处理失败"
            mTvContentStatus3.text = "结算失败"

            mIvStatus1.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.user_img_transaction_record_ing))
            mIvStatus2.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.user_img_transaction_record_fail))
            mIvStatus3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.user_img_transaction_record_fail))


            mVUserLineTransactionStatus1.setBackgroundColor(ContextCompat.getColor(this, R.color.public_color_black3))
            mVUserLineTransactionStatus2.setBackgroundColor(ContextCompat.getColor(this, R.color.public_color_black3))

            mTvEndStatus.setTextColor(ContextCompat.getColor(this, R.color.public_color_black2))
            mTvContentStatus1.setTextColor(ContextCompat.getColor(this, R.color.public_color_gray2))
            mTvContentStatus2.setTextColor(ContextCompat.getColor(this, R.color.public_color_gray2))
            mTvContentStatus3.setTextColor(ContextCompat.getColor(this, R.color.public_color_gray2))
        }else if( 3==orderInfo!!.txnState || 4==orderInfo!!.txnState){
            summary="交易成功"

            mTvContentStatus1.text = "交易成功"
            mTvContentStatus2.text = "银行处理成功"
            mTvContentStatus3.text = "结算成功"

            mIvStatus1.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.user_img_transaction_record_success))
            mIvStatus2.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.user_img_transaction_record_success))
            mIvStatus3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.user_img_transaction_record_success))


            mVUserLineTransactionStatus1.setBackgroundColor(ContextCompat.getColor(this, R.color.public_color_blue1))
            mVUserLineTransactionStatus2.setBackgroundColor(ContextCompat.getColor(this, R.color.public_color_blue1))

            mTvEndStatus.setTextColor(ContextCompat.getColor(this, R.color.public_color_black2))
            mTvContentStatus1.setTextColor(ContextCompat.getColor(this, R.color.public_color_blue1))
            mTvContentStatus2.setTextColor(ContextCompat.getColor(this, R.color.public_color_blue1))
            mTvContentStatus3.setTextColor(ContextCompat.getColor(this, R.color.public_color_blue1))
        }else if( 10==orderInfo!!.txnState || 11==orderInfo!!.txnState){
            summary="交易失败"
            mTvContentStatus1.text = "交易失败"
            mTvContentStatus2.text = "银行处理失败"
            mTvContentStatus3.text = "结算失败"

            mIvStatus1.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.user_img_transaction_record_fail))
            mIvStatus2.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.user_img_transaction_record_fail))
            mIvStatus3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.user_img_transaction_record_fail))


            mVUserLineTransactionStatus1.setBackgroundColor(ContextCompat.getColor(this, R.color.public_color_orange3))
            mVUserLineTransactionStatus2.setBackgroundColor(ContextCompat.getColor(this, R.color.public_color_orange3))

            mTvEndStatus.setTextColor(ContextCompat.getColor(this, R.color.public_color_orange3))
            mTvContentStatus1.setTextColor(ContextCompat.getColor(this, R.color.public_color_orange3))
            mTvContentStatus2.setTextColor(ContextCompat.getColor(this, R.color.public_color_orange3))
            mTvContentStatus3.setTextColor(ContextCompat.getColor(this, R.color.public_color_orange3))
        }else if( 13==orderInfo!!.txnState || 12==orderInfo!!.txnState){

            if(12 == orderInfo!!.txnState) {
                summary="交易取消"
                mTvContentStatus1.text = "交易取消"
            }else {
                summary="交易失效"
                mTvContentStatus1.text = "交易失效"
            }

            mTvContentStatus2.text = "银行处理失败"
            mTvContentStatus3.text = "结算失败"

            mIvStatus1.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.user_img_transaction_record_fail))
            mIvStatus2.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.user_img_transaction_record_fail))
            mIvStatus3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.user_img_transaction_record_fail))


            mVUserLineTransactionStatus1.setBackgroundColor(ContextCompat.getColor(this, R.color.public_color_orange3))
            mVUserLineTransactionStatus2.setBackgroundColor(ContextCompat.getColor(this, R.color.public_color_orange3))

            mTvEndStatus.setTextColor(ContextCompat.getColor(this, R.color.public_color_orange3))
            mTvContentStatus1.setTextColor(ContextCompat.getColor(this, R.color.public_color_orange3))
            mTvContentStatus2.setTextColor(ContextCompat.getColor(this, R.color.public_color_orange3))
            mTvContentStatus3.setTextColor(ContextCompat.getColor(this, R.color.public_color_orange3))
        }


        // Written once after the chain, so each branch only has to set summary.
        mTvEndStatus.text = summary
        var payType=orderInfo!!.txnType!!
        mTvDetailPaytype.text= StringUtils.nullStrToEmpty(DataTool.getTransactionPayType(payType))
        // The phone is masked by hideMobilePhone4, and both card numbers go through formatCardUser
        // before display.
        mTvDetailPhone.text= StringUtils.nullStrToEmpty(DataTool.hideMobilePhone4(orderInfo!!.payeeMobile))
        mTvDetailTransactionCard.text= StringUtils.nullStrToEmpty(DataTool.formatCardUser(orderInfo!!.txnShortCardNo))
        mTvDetailSettlementCard.text= StringUtils.nullStrToEmpty(DataTool.formatCardUser(orderInfo!!.filterPayeeCardId))

        var tranMoney=orderInfo!!.txnAmount!!
        mTvDetailTransactionMoney.text= StringUtils.nullStrToEmpty(DataTool.currencyFormat("$tranMoney"))

        var shouxufei=orderInfo!!.sumTxnFee!!
        mTvDetailShouxufei.text= StringUtils.nullStrToEmpty(DataTool.currencyFormat("$shouxufei"))

        // createTime is formatted with the pattern yyyy-MM-dd HH:mm, which gives a two-digit month
        // and a 24-hour clock.
        mTvDetailTransactionTime.text= StringUtils.nullStrToEmpty(DataTool.dateFormat(orderInfo!!.createTime,"yyyy-MM-dd HH:mm"))
        mTvDetailTransactionOrderNo.text= StringUtils.nullStrToEmpty(orderInfo!!.orderNo)

        //到账时间
        if(null!=orderInfo ){
            // With settleType null the let block is skipped and mToAccountTime keeps its layout
            // text.
            orderInfo?.settleType?.let {
                mToAccountTime?.text = it
            }
        }

        // Unlike settleType, voucherFee is assigned even when it is null.
        tvSim?.apply {
            text = orderInfo?.voucherFee
        }

    }

    // Set only in onIntent from the parcelable extra. It is null until then, which both initData
    // and the click handler check.
    private var orderInfo:TransactionRecordBean.OrderInfo?=null

    override fun initView() {

        // The handler reads orderInfo at click time. A blank or missing order number shows the
        // orderno_is_wrong toast and sends no request.
        tvPayOrder.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if(orderInfo?.orderNo.isNullOrEmpty()){
                    ToastTool.showToast(resources.getString(R.string.orderno_is_wrong))
                    return
                }
                orderInfo?.orderNo?.let {
                    action.loadOrderInfo(it)
                }
            }
        })
        initData()
    }

    override fun onIntent() {
        Log.i("--------------orderinfo",orderInfo.toString())
        // The key "OrderRecord" must match the one used by the screen that starts this activity; a
        // missing extra leaves orderInfo null.
        orderInfo = intent.getParcelableExtra<TransactionRecordBean.OrderInfo>("OrderRecord")


    }



    // No reaction to connectivity changes on this screen.
    override fun onNetworkConnected(type: NetWorkTool.NetworkType) {

    }

    override fun onNetworkDisConnected() {

    }

    // tvPayOrder has its own listener from initView, so its clicks do not reach this method.
    override fun onClick(v: View) {

    }

    // Handles results that arrive through this OrderView. Anything other than an OrderInfoBean is
    // ignored.
    override fun setRequestReturn(any: Any) {
        when (any) {
            is OrderInfoBean -> {
                // A null item list shows the same toast as a blank order number and opens nothing.
                if (any.orderInfo==null) {
                    ToastTool.showToast(resources.getString(R.string.orderno_is_wrong))
                } else {
                    // Inserting at index 0 puts this fixed pair ahead of the returned items,
                    // changing the bean's own list before it is sent.
                    any.orderInfo?.add(0, OrderItemBean("品牌", "开POS"))
                    val intent = Intent()
                    // The list travels under the key "extra", which the receiving screen must
                    // read.
                    intent.putExtra("extra", any.orderInfo)
                    intent.setClass(this, OrderDetailActivity::class.java)
                    startActivity(intent)
                }
            }
        }
    }

}
