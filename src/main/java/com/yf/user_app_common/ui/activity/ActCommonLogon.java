/*
 * Login screen shared by the user and agent modes. mLogonType picks the policy and agreement URLs,
 * the main-page route and the login type sent to the register route. The inherited action field, a
 * LogonPresenter, handles login, the policy-read flag and the startup check. It reports back
 * through requestBack, showPolicy and startUpdateVersion. initData reads nameInput and
 * protocolCheck, so initView must have bound them before it runs.
 */
package com.yf.user_app_common.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import b.userapp.common.contract.LogonView;
import b.userapp.common.presenter.LogonPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.bugly.crashreport.CrashReport;
import com.yf.module_basetool.base.AbstractActivity;
import com.yf.module_basetool.dialog.PolicyDialogFragment;
import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_basetool.x5webview.PublicX5WebViewActivity;
import com.yf.module_bean.main.logon.CommonLogonBean;
import com.yf.user_app_common.R;
import com.yf.user_app_common.ui.fragment.UserUpdateApkDialogFragment;

import javax.inject.Inject;

@Route(path = "/common/ActCommonLogon")
public class ActCommonLogon extends AbstractActivity<LogonPresenter> implements LogonView {

    /**
     * Bound in initView. initData and onClickLogon use them afterwards.
     */
    public EditText nameInput, pwdInput;
    public CheckBox protocolCheck;
    /**
     * Supplies the policy and agreement URLs for the current login type.
     */
    @Inject
    public HttpApiUrl apiUrl;

    /*初始化数据*/
    @Autowired(name = "LOGON_TYPE")
    public int mLogonType;

    /**
     * Kept as a field so an earlier dialog can be dismissed before a new one is shown, and so the
     * OK callback can close it.
     */
    public PolicyDialogFragment policyDialog;


    @Override
    public int getLayoutId() {
        return R.layout.act_common_logon;
    }

    @Override
    public void initBar() {
        ImmersionBar.with(this)
                .reset()
                .navigationBarColor(R.color.app_status_bar_color)
                .init();
    }

    @Override
    public void initData() {
        //获取本地账号
        CommonLogonBean.UserInfo user = action.getLocalUserInfo();
        // Fills in the locally stored user name. The protocol box starts ticked, so the user only
        // needs to act to refuse it.
        nameInput.setText(user.getUserName());
        protocolCheck.setChecked(true);
        // Called after the fields are filled, so any callback the presenter makes finds the inputs
        // ready.
        action.initCheck();
    }

    @Override
    public void initView() {
        protocolCheck = findViewById(R.id.checkbox_read_protocol);
        nameInput = findViewById(R.id.edt_pulic_input_logon_name);
        pwdInput = findViewById(R.id.edt_pulic_input_logon_pwd);
    }

    public void onClickLogon(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_public_logon_start) {
            // Every space is removed from the name, for example "138 0000 1111" becomes
            // "13800001111". The password is only trimmed at the ends, so inner spaces stay.
            String nameStr = nameInput.getText().toString().replace(" ", "").trim();
            String pwdStr = pwdInput.getText().toString().trim();
            // The checkbox state is passed through unchecked here. Validation and any prompt to
            // read the policy are the presenter's job.
            action.logon(nameStr, pwdStr, protocolCheck.isChecked());

        } else if (viewId == R.id.tv_common_register) {
            openRegister();

        } else if (viewId == R.id.tv_common_forget_pwd) {
            // Opens the reset screen with a plain Intent and no LOGON_TYPE extra, so that screen
            // falls back to the LOGON_TYPE stored in preferences.
            Intent intent = new Intent(this, ActCommonForgetPassword.class);
            startActivity(intent);

        }
    }


    public void onClickPolicy(View view) {
        Intent mIntent = new Intent(this, PublicX5WebViewActivity.class);
        Bundle mBundle = new Bundle();
        // The web page type is 6 for the privacy policy and 1 for the user agreement. Both pass
        // the link under "url".
        mBundle.putInt("type", 6);
        mBundle.putString("url", apiUrl.getPersonPolicyUrl(mLogonType));
        mIntent.putExtras(mBundle);
        startActivity(mIntent);
    }


    public void onClickProtocol(View view) {
        Intent mIntent = new Intent(this, PublicX5WebViewActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putInt("type", 1);
        mBundle.putString("url", apiUrl.getAgreementProtocol(mLogonType));
        mIntent.putExtras(mBundle);
        startActivity(mIntent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When AppUtil.onKeyDownExit consumes the key, it stops here; otherwise the default
        // handling runs.
        if (AppUtil.onKeyDownExit(keyCode, event, this)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void requestBack(final String customerName) {
        //登陆成功 后记录用户Id 并进入主页
        CrashReport.setUserId(customerName);
        // The main page is started before finish, so after login the back button does not return
        // to this screen.
        startMainPage();
        finish();
    }


    /**
     * 显示隐私政策弹窗
     */
    @Override
    public void showPolicy() {
        // Dismisses any dialog already showing, so two policy dialogs never stack.
        if (policyDialog!=null){
            policyDialog.dismiss();
        }

        // A null policy URL becomes an empty string. The confirm button is labelled "同意".
        policyDialog = PolicyDialogFragment.newInstance(StringUtils.nullStrToEmpty(apiUrl
                .getPersonPolicyUrl(mLogonType)), "同意");
        FragmentManager ft = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = ft.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // Only confirming marks the policy as read and closes the dialog. The listener is attached
        // before show.
        policyDialog.setOnCancelClick(new PolicyDialogFragment.OnCancelClick() {
            @Override
            public void DialogOKNext() {
                //阅读隐私政策
                action.setPolicyRead(true);
                policyDialog.dismiss();
            }
        });
        policyDialog.show(fragmentTransaction, "callpolicy");
    }

    /**
     * 开启主界面
     */
    public final void startMainPage() {
        // Type 1 opens the user main page; any other value opens the agent main page. The same
        // type is passed on as LOGON_TYPE.
        String strPath = mLogonType == 1 ? "/user/ActUserMain"
                : "/agent/ActAgentMain";
        ARouter.getInstance().build(strPath)
                .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                .withInt("LOGON_TYPE", mLogonType)
                .navigation();
    }

    /**
     * 强制升级 或者 有更新提示
     *
     * @param updateUrl
     * @param title
     */
    @Override
    public void startUpdateVersion(String updateUrl, String title, boolean isForceUpdate) {
        // The force-update flag goes to the dialog unchanged, which decides how dismissal behaves.
        // The dialog is tagged "downloadAPK".
        DialogFragment newFragment = UserUpdateApkDialogFragment.newInstance(title, updateUrl, isForceUpdate);
        FragmentManager ft = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = ft.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        newFragment.show(fragmentTransaction, "downloadAPK");
    }


    /**
     * The register route receives the current login type, so registering keeps the user or agent
     * mode.
     */
    public final void openRegister() {
        ARouter.getInstance().build("/common/ActCommonRegister")
                .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                .withInt("LOGON_TYPE", mLogonType)
                .navigation();
    }
}
