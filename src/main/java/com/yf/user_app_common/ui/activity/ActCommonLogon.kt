/*
 * Login screen: it reads an account name and password, checks them in a fixed order, and calls
 * action.login only when the protocol box is checked and the per-account super-tip flag is set.
 * initView binds the three views, and initData then fills in the saved user name, clears the
 * checkbox and starts a version check, so initView must run first. Success arrives through
 * requestBack, which opens the user or agent main page chosen by mLogonType and closes this
 * screen. showPolicy and startUpdateVersion are UpdateView methods that show dialogs through the
 * support fragment manager.
 */
package com.yf.user_app_common.ui.activity

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentTransaction
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import app.merchant.presenter.UpdatePresenter
import app.merchant.contract.UpdateView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.tencent.bugly.crashreport.CrashReport
import com.yf.module_basetool.base.AbstractActivity
import com.yf.module_basetool.dialog.PolicyDialogFragment
import com.yf.module_basetool.http.request.HttpApiUrl
import com.yf.module_basetool.utils.AppUtil
import com.yf.module_basetool.utils.CheckTool
import com.yf.module_basetool.utils.SPTool
import com.yf.module_basetool.utils.stringutil.StringUtils
import com.yf.module_basetool.x5webview.PublicX5WebViewActivity
import com.yf.module_bean.main.logon.CommonLogonBean
import com.yf.user_app_common.R
import com.yf.user_app_common.ui.fragment.UserUpdateApkDialogFragment
import javax.inject.Inject

/**
 * @ClassName ActCommonLogon
 * @Description 登录页面
 */
@Route(path = "/common/ActCommonLogon")
class ActCommonLogon : AbstractActivity<UpdatePresenter>(), UpdateView {

    /**
     * 账号输入
     */
    private var loginNameEdit: EditText? = null

    /**
     * 密码输入
     */
    private var passwordEdit: EditText? = null

    /**
     * Must be checked before login proceeds; initData resets it to unchecked each time it runs.
     */
    private var protocolCheckBox: CheckBox? = null

    /**
     * 协议与隐私政策弹窗
     */
    private var callPolicyDialog: PolicyDialogFragment? = null

    /**
     * URL网址获取
     */
    @JvmField
    @Inject
    var mHttpConstUrl: HttpApiUrl? = null

    /**
     * Filled from the LOGON_TYPE route extra, default 0; it selects the policy and agreement URLs
     * and the main page, and is forwarded to the register and main routes.
     */
    @JvmField
    @Autowired(name = "LOGON_TYPE")
    var mLogonType: Int = 0

    /**
     * Passes the same LOGON_TYPE on, so the register screen receives this screen's logon type.
     */
    fun navigateToRegister() {
        ARouter.getInstance().build("/common/ActCommonRegister")
                .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                .withInt("LOGON_TYPE", mLogonType)
                .navigation()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_common_logon
    }

    override fun initBar() {
        ImmersionBar.with(this).reset().navigationBarColor(R.color.app_status_bar_color).init()
    }

    override fun initData() {
        // Relies on initView having bound the views; each !! throws if its field is still null.
        val mUser: CommonLogonBean.UserInfo = action!!.userInfo
        loginNameEdit!!.setText(mUser.userName)
        protocolCheckBox!!.isChecked = false
        // Starts the version check; startUpdateVersion is the UpdateView method that shows an
        // update dialog.
        action!!.checkVersion()

    }

    override fun initView() {
        protocolCheckBox = findViewById(R.id.checkbox_read_protocol)
        loginNameEdit = findViewById(R.id.edt_pulic_input_logon_name)
        passwordEdit = findViewById(R.id.edt_pulic_input_logon_pwd)
    }

    /**
     * Dispatches on the clicked view's id; any id other than the three listed does nothing.
     */
    fun onClickLogon(mView: View){
        when(mView.id){
            R.id.tv_common_register ->{
                navigateToRegister()
            }
            R.id.tv_common_forget_pwd ->{
                startActivity(Intent(this,ActCommonForgetPassword::class.java))
            }
            R.id.btn_public_logon_start ->{
                // Strips every space, then trims remaining leading and trailing characters up to '
                // ', so " a b " becomes "ab"; the password is only trimmed and keeps its inner
                // spaces.
                val loginName: String = loginNameEdit!!.text.toString().replace(" ", "").trim { it <= ' ' }
                val password: String = passwordEdit!!.text.toString().trim { it <= ' ' }
                // Zero means every check passed; the first failing check wins, so an empty name is
                // reported even when the password is also empty or invalid.
                var errorRes = 0

                if (!StringUtils.isNotEmpty(loginName)) {
                    errorRes = R.string.common_input_name_null
                } else if (!StringUtils.isNotEmpty(password)) {
                    errorRes = R.string.common_input_name_pwd_null

                } else if (!CheckTool.isPassword(password)) {
                    errorRes = R.string.common_input_name_pwd_error
                } else if (!protocolCheckBox!!.isChecked) {
                    errorRes = R.string.common_input_check_protocol
                }
                if (errorRes != 0) {
                    showError(errorRes)
                    return
                }
                //超级提示状态
                val isSuperTipStatus = SPTool.getBoolean(this, "super_tip_status" + loginName, false)
                // The flag is stored per account under "super_tip_status" plus the name and
                // defaults to false, so a name never confirmed goes to CustomProtocolActivity with
                // the tip URL and the name, and this click does not log in.
                if (!isSuperTipStatus) {
                    // 未确认超级提示时，先打开提示协议页面
                    val intent = Intent(this, CustomProtocolActivity::class.java)
                    val bundle = Bundle()
                    // If mHttpConstUrl is null, the url extra is put as null.
                    bundle.putString("url", mHttpConstUrl?.getSuperTipProtocol())
                    bundle.putString("loginName", loginName)
                    intent.putExtras(bundle)
                    startActivity(intent)
                    return
                }
                // The checkbox value is always true here, because an unchecked box already
                // returned above.
                action!!.login(loginName, password, protocolCheckBox!!.isChecked)
            }
        }
    }

    /**
     * Opens the same web view activity as onClickProtocol, but with type 6 instead of 1 and the
     * policy URL for the current logon type.
     */
    fun onClickPolicy(view: View){
        val intent = Intent(this, PublicX5WebViewActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("type", 6)
        bundle.putString("url", mHttpConstUrl!!.getPersonPolicyUrl(mLogonType))
        intent.putExtras(bundle)
        startActivity(intent)
    }

    fun onClickProtocol(view: View){
        val intent = Intent(this, PublicX5WebViewActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("type", 1)
        bundle.putString("url", mHttpConstUrl!!.getAgreementProtocol(mLogonType))

        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // A true result from AppUtil.onKeyDownExit consumes the key; otherwise default handling
        // runs.
        if (AppUtil.onKeyDownExit(keyCode, event, this))
            return true
        return super.onKeyDown(keyCode, event)
    }

    override fun requestBack(loginName: String) {
        // Tags crash reports with the account name before leaving the screen.
        CrashReport.setUserId(loginName)
        startMainPage()
        // finish removes the login screen, so going back from the main page does not return here.
        finish()

    }

    override fun showPolicy() {
        // An earlier dialog is dismissed first, so repeated calls do not stack two policy dialogs.
        if (callPolicyDialog != null) {
            callPolicyDialog!!.dismiss()
        }
        callPolicyDialog = PolicyDialogFragment.newInstance(StringUtils.nullStrToEmpty(mHttpConstUrl!!.getPersonPolicyUrl(mLogonType)), "同意")
        val ft = supportFragmentManager.beginTransaction()
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        callPolicyDialog?.setOnCancelClick(object : PolicyDialogFragment.OnCancelClick {
            // Accepting records the policy as read through action, then closes the dialog.
            override fun DialogOKNext() {
                action!!.setPolicyRead(true)
                callPolicyDialog?.dismiss()
            }
        })
        callPolicyDialog?.show(ft, "callpolicy")
    }

    /**
     * 跳转首页
     */
    fun startMainPage() {
        val page: String
        // mLogonType 1 routes to the user main page; every other value, including the default 0,
        // routes to the agent main page.
        page = if (mLogonType == 1) {
            "/user/ActUserMain"
        } else {
            "/agent/ActAgentMain"
        }
        ARouter.getInstance().build(page)
                .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                .withInt("LOGON_TYPE", mLogonType)
                .navigation()
    }

    /**
     * Shows the update dialog with the given text, download URL and forceUpdate flag under the tag
     * downloadAPK.
     */
    override fun startUpdateVersion(url: String, updateInfo: String, forceUpdate: Boolean) {
        //版本信息
        var downloadDialog: DialogFragment? = null
        downloadDialog = UserUpdateApkDialogFragment
                .newInstance(updateInfo, url, forceUpdate)
        val ft = supportFragmentManager.beginTransaction()
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        downloadDialog.show(ft, "downloadAPK")
    }
}
