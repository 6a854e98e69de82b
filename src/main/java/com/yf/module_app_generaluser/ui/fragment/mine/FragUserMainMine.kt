/*
 * Shows the user's "mine" page: a header with name, pending income, phone, merchant id and an
 * auth-state icon, above rows that each open another screen. When the page is first shown, it
 * registers itself with the injected presenter through takeView. On every resume it asks that
 * presenter for the profile of the stored customer id. The presenter's reply comes back through
 * setRequestReturn, which caches it in mineBean and fills the header. The customer-service row and
 * openSettings later read mineBean. All taps go through one onClick that routes by view id, using
 * CheckUserState checks or stored SharedPreferences values to choose a screen.
 */
package com.yf.module_app_generaluser.ui.fragment.mine

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.contract.card.CardDeleteContract
import app.contract.card.CardDeleteView
import app.order.presenter.MinePresenter
import com.alibaba.android.arouter.launcher.ARouter
import com.yf.module_app_generaluser.R
import com.yf.module_app_generaluser.ui.activity.home.ActUserBindingDevice
import com.yf.module_app_generaluser.ui.activity.home.MerchantAccountActivity
import com.yf.module_app_generaluser.ui.activity.mine.ActUserMineDevice
import com.yf.module_basetool.base.BaseLazyLoadFragment
import com.yf.module_basetool.base.IPresenter
import com.yf.module_basetool.utils.CheckUserState
import com.yf.module_basetool.utils.DataTool
import com.yf.module_basetool.utils.SPTool
import com.yf.module_basetool.utils.networkutil.NetWorkTool
import com.yf.module_basetool.x5webview.PublicX5WebViewActivity
import com.yf.module_bean.generaluser.mine.FragUserMineBean
import javax.inject.Inject

/**
 * 我的页面
 */
class FragUserMainMine : BaseLazyLoadFragment<IPresenter>(),
    CardDeleteView<Any>, View.OnClickListener {

    override fun getLayoutRes(): Int {
        return R.layout.frag_user_main_mine
    }

    override fun initBar() {
    }

    /**
     * Used at two points in the lifecycle: onFragmentFirstVisible gives it this fragment via
     * takeView, and onFragmentResume asks it for the profile, which this fragment receives in
     * setRequestReturn.
     */
    @Inject
    lateinit var minePresenter: CardDeleteContract

    lateinit var nameText: TextView
    lateinit var statusImage: ImageView
    lateinit var pendingIncomeText: TextView //待收益金额
    lateinit var phoneText: TextView
    lateinit var callPhoneLayout: RelativeLayout //在线客服
    lateinit var myDeviceLayout: RelativeLayout //我的设备
    lateinit var settingLayout: RelativeLayout
    lateinit var accountLayout: RelativeLayout //商家账目
    lateinit var attestLayout: RelativeLayout //资料认证
    lateinit var newsLayout: RelativeLayout
    /**
     * Latest profile from setRequestReturn; it stays null until the first FragUserMineBean
     * arrives.
     */
    var mineBean: FragUserMineBean? = null

    /**
     * Opens the shared settings screen through ARouter with a fixed LOGON_TYPE of 1 and the
     * current mineBean as the "info" parcelable, passed as is even while it is still null.
     */
    private fun openSettings() {
        ARouter.getInstance().build("/common/ActCommonSetting")
            .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
            .withInt("LOGON_TYPE", 1)
            .withParcelable("info", mineBean)
            .navigation()
    }

    /**
     * Binds the lateinit views that setRequestReturn writes to, so a profile handled before this
     * runs would throw on the first view access.
     */
    override fun initView(view: View) {
        nameText = view.findViewById(R.id.tv_user_home_main_mine_name)
        statusImage = view.findViewById(R.id.iv_user_home_main_mine_status)
        phoneText = view.findViewById(R.id.tv_user_home_main_mine_phone)
        pendingIncomeText = view.findViewById(R.id.tv_user_mian_mine_daishouying_money)
        val kefuPhoneText = view.findViewById<TextView>(R.id.tv_user_mine_kefu_phone)
        callPhoneLayout =
            view.findViewById(R.id.rl_user_mine_call_phone)
        myDeviceLayout = view.findViewById(R.id.rl_user_mine_my_device)
        settingLayout = view.findViewById(R.id.rl_user_mine_setting)
        accountLayout = view.findViewById(R.id.rl_user_mine_account_layout)
        attestLayout = view.findViewById(R.id.rl_user_mine_attest)
        newsLayout = view.findViewById(R.id.rl_user_mine_news)
        val headImage = view.findViewById<ImageView>(R.id.iv_user_home_mine_head)
        val daishouyingText = view.findViewById<TextView>(R.id.tv_user_main_mine_daishouying)

        // Every clickable view shares this fragment as its listener, so onClick needs a branch for
        // each id registered here; an id with no branch falls through the when and nothing
        // happens.
        newsLayout.setOnClickListener(this)
        callPhoneLayout.setOnClickListener(this)
        myDeviceLayout.setOnClickListener(this)
        settingLayout.setOnClickListener(this)
        accountLayout.setOnClickListener(this)
        attestLayout.setOnClickListener(this)
        nameText.setOnClickListener(this)
        statusImage.setOnClickListener(this)
        phoneText.setOnClickListener(this)
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_user_mine_call_phone -> {
                //在线客服
                val intent = Intent(activity, PublicX5WebViewActivity::class.java)
                val bundle = Bundle()
                // A tap before the first successful setRequestReturn has no mineBean: nothing opens.
                if (mineBean == null) return
                bundle.putString("url", mineBean!!.customerOnlineService)
                bundle.putString("title", "在线客服")
                intent.putExtras(bundle)
                startActivity(intent)
            }
            R.id.rl_user_mine_my_device -> {
                //我的设备
                if (CheckUserState.getInstance(activity).IsCashName()) {
                    if (CheckUserState.getInstance(activity).checkUserExamineState(0)) {
                        if (CheckUserState.getInstance(activity).IsBindDevice(
                                null,
                                false
                            )
                        ) {
                            startActivity(Intent(activity, ActUserMineDevice::class.java))
                        } else {
                            startActivity(Intent(activity, ActUserBindingDevice::class.java))
                        }
                    }
                }
            }
            // Tapping the header name, the status icon or the phone number opens settings, the
            // same as the settings row.
            R.id.rl_user_mine_setting,
            R.id.tv_user_home_main_mine_name,
            R.id.iv_user_home_main_mine_status,
            R.id.tv_user_home_main_mine_phone -> {
                openSettings()
            }
            R.id.rl_user_mine_account_layout -> {
                //商家账目
                if (CheckUserState.getInstance(activity).IsCashName()) {
                    if (CheckUserState.getInstance(activity).checkUserExamineState(0)) {
                        val intent = Intent()
                        intent.setClass(activity, MerchantAccountActivity::class.java)
                        startActivity(intent)
                    }
                }
            }
            R.id.rl_user_mine_attest -> {
                //资料认证
                if (SPTool.getInt(activity, "SP_authState") == 1) {
                    ARouter.getInstance()
                        .build("/common/ActCommonAuth")
                        .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                        .withInt(
                            "LOGON_TYPE",
                            SPTool.getInt(activity, "LOGON_TYPE", 1)
                        )
                        .navigation()
                } else {
                    ARouter.getInstance()
                        .build("/common/ActCommonAuthProgress")
                        .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                        .withInt(
                            "SP_authState",
                            SPTool.getInt(activity, "SP_authState")
                        )
                        .navigation()
                }
            }
            R.id.rl_user_mine_news -> {
                //新闻资讯
                ARouter.getInstance()
                    .build("/common/ActCommonNews")
                    .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                    .withInt("LOGON_TYPE", 1)
                    .navigation()
            }

        }

    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Attaches this fragment to the presenter as its view when the page is first shown.
     */
    override fun onFragmentFirstVisible(isFirstVisible: Boolean) {
        minePresenter.takeView(this)
    }

    override fun setPresenter(presenter: MinePresenter) {

    }

    override fun getPresenter(): IPresenter? {
        return null
    }

    override fun onNetworkConnected(type: NetWorkTool.NetworkType) {

    }

    override fun onNetworkDisConnected() {
    }

    override fun onFragmentResume(isResumed: Boolean) {
        // Runs on every resume, so the header refreshes each time the page returns. The int stored
        // under SP_CustomerId is sent as a string, next to the fixed first argument "1".
        minePresenter.requestMineInfo("1", SPTool.getInt(activity, "SP_CustomerId").toString())
    }

    override fun onFragmentPause() {
    }

    /**
     * Hands back the host activity, which is null while the fragment is detached.
     */
    override fun getContext(): FragmentActivity? {
        return activity
    }

    override fun getFragment(): BaseLazyLoadFragment<*> {
        return this
    }

    /**
     * Any reply that is not a FragUserMineBean is ignored. A matching one replaces mineBean and
     * rewrites the header.
     */
    override fun setRequestReturn(bean: Any) {
        if (bean is FragUserMineBean) {
            mineBean = bean
            nameText.text = mineBean!!.realName
            pendingIncomeText.text =
                DataTool.currencyFormat("" + mineBean!!.pendIncome)

            phoneText.text = mineBean!!.mobile
            // A null customerNo leaves tvMerchantId showing whatever text it already had; the view
            // is looked up on each reply rather than kept in a field.
            val customerNo = mineBean?.customerNo
            if (customerNo != null) {
                view!!.findViewById<TextView>(R.id.tvMerchantId).text = customerNo
            }
            // Only authState 3 keeps realName and shows the authed icon. Any other value, e.g. 1,
            // overwrites the name just set with "未实名" and shows the not-authed icon.
            if (mineBean!!.authState == 3) {
                statusImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity!!,
                        R.drawable.comom_status_authed_icon
                    )
                )
            } else {
                nameText.text = "未实名"
                statusImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity!!,
                        R.drawable.comom_status_not_authed_icon
                    )
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()

    }
}
