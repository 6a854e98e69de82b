/*
 * Shows the merchant certification result for the customer id stored in shared preferences.
 * onCreate attaches this activity to the injected TransactionContract, and initView then asks it
 * for the result. The answer comes back through setRequestReturn, which fills in the name, the
 * number and the Alipay status. onDestroy detaches the view again.
 */
package com.yf.module_app_generaluser.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.contract.account.TransactionContract
import app.contract.account.TransactionView
import app.customer.presenter.MerchantCertificationPresenterImpl
import com.yf.module_app_generaluser.R
import com.yf.module_basetool.base.BaseActivity
import com.yf.module_basetool.utils.SPTool
import com.yf.module_basetool.utils.networkutil.NetWorkTool
import com.yf.module_bean.agent.home.MerchantCertificationSuccesBean
import kotlinx.android.synthetic.main.act_customer_cf_success.*
import javax.inject.Inject

class MerchantCertificationSuccesActivity : BaseActivity(), TransactionView<Any> {

    /**
     * Holds the last MerchantCertificationSuccesBean received, and stays null until a result
     * arrives.
     */
    var data: MerchantCertificationSuccesBean? = null

    @JvmField
    @Inject
    var action: TransactionContract? = null

    override fun getContext(): Activity
        = this

    override fun initBar() {
        mBarBuilder.setBack(true).setTitle(getString(R.string.customer_cf_state)).build()
    }

    override fun initView() {
        // The stored int becomes the request argument as text, so 42 is sent as "42".
        action!!.requestCertificationResult(
                SPTool.getInt(this@MerchantCertificationSuccesActivity, "SP_CustomerId")
                        .toString()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_customer_cf_success)
        // action must be set before onCreate runs, or the !! throws. takeView runs before initView
        // sends the request.
        action!!.takeView(this)
        initBar()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ?. skips dropView when action is null.
        action?.dropView()
    }

    /**
     * Errors from the request change nothing on screen.
     */
    override fun setErrorRequest(e: Throwable) {

    }

    override fun setPresenter(presenter: MerchantCertificationPresenterImpl) {

    }

    override fun onIntent() {
    }

    override fun setRequestReturn(data: Any) {
        // Results of any other type are ignored.
        if (data is MerchantCertificationSuccesBean) {
            this.data = data
            // String.format fills the resource's placeholder, and if the field is null, toString()
            // turns it into the text null.
            mTvCustomerName.text = String.format(getString(R.string.merchant_name), this.data!!.customerName.toString())
            mTvCustomerId.text = String.format(getString(R.string.merchant_id), this.data!!.customerNo.toString())

            // Show the Alipay state; unknown or missing states leave the views untouched
            when (this.data!!.alipayState) {
                "0" -> {
                    mTvPayFailCause.visibility = View.GONE
                    mTvCheckCause.visibility = View.GONE
                    // This branch leaves the status text color as it was.
                    mTvPayStatus.text=getString(R.string.customer_cf_status_success)
                }
                "2" -> {
                    mTvPayFailCause.visibility = View.GONE
                    mTvCheckCause.visibility = View.VISIBLE
                    mTvPayStatus.text=getString(R.string.customer_cf_pay_status_check)
                    mTvPayStatus.setTextColor(resources.getColor(R.color.color_999999))
                }
                "4" -> {
                    mTvPayFailCause.visibility = View.VISIBLE
                    mTvCheckCause.visibility = View.GONE
                    mTvPayStatus.text = getString(R.string.customer_cf_pay_status_fail)
                    mTvPayStatus.setTextColor(resources.getColor(R.color.color_E04C47))
                    // alipayFailReason is shown only in state "4", the one branch that makes
                    // mTvPayFailCause visible.
                    mTvPayFailCause.text = String.format(getString(R.string.merchant_pay_fail), this.data!!.alipayFailReason.toString())
                }
                "5" -> {
                    mTvPayFailCause.visibility = View.GONE
                    mTvCheckCause.visibility = View.GONE
                    mTvPayStatus.text = getString(R.string.customer_cf_pay_status_no_check)
                    mTvPayStatus.setTextColor(resources.getColor(R.color.color_999999))

                }
            }

        }
    }

    /**
     * Connectivity changes do not trigger another request.
     */
    override fun onNetworkConnected(type: NetWorkTool.NetworkType?) {
    }

    override fun onNetworkDisConnected() {
    }
}
