/*
 * Resets a forgotten password using a phone number, a new password typed twice and a text message
 * code. The click handler validates the inputs in a fixed order, shows a toast at the first
 * failure, and passes everything to the injected presenter only when all checks pass. The code
 * button asks the presenter to send a code, and setCodeReturn then starts a countdown on that
 * button. After a successful reset, setRequestReturn opens the logon screen in the mode that
 * matches mLogonType.
 */
package com.yf.user_app_common.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import app.merchant.presenter.ForgetPasswordPresenter;
import app.merchant.contract.ForgetPasswordView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.CheckTool;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.TimeTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;
import com.yf.user_app_common.R;

import javax.inject.Inject;

/**
 * @Describe 忘记密码
 */
@Route(path = "/common/ActCommonForgetPassword")
public class ActCommonForgetPassword extends BaseActivity implements ForgetPasswordView {

    /*** 注入Presenter */
    @Inject
    public ForgetPasswordPresenter presenter;

    /*** 登录方式 */
    @Autowired(name = "LOGON_TYPE")
    public int mLogonType;

    /**
     * Filled by ARouter from the "key2" extra; nothing in this class reads it.
     */
    @Autowired(name = "key2")
    public String key2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_common_forget_pwd);
        // The view must be attached before any request can call back into it; onDestroy detaches
        // it again.
        presenter.takeView(this);
        initBar();
        initView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dropView();
    }

    /*** 头部 */
    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.common_forget_pwd_title)).setBack(true).build();
    }

    /*** 未传入登录方式时读取保存的登录方式 */
    @Override
    public void onIntent() {
        // Zero means the caller passed no LOGON_TYPE, since an int extra that ARouter does not
        // fill keeps Java's default of 0. The saved value is used instead, with 1 when nothing is
        // saved either.
        if (mLogonType == 0) {
            mLogonType = SPTool.getInt(this, "LOGON_TYPE", 1);
        }
    }

    public EditText phoneEdit;
    public EditText pwdEdit;
    public EditText againPwdEdit;
    public EditText codeEdit;
    public TextView getCodeView;

    @Override
    public void initView() {
        phoneEdit = findViewById(R.id.edt_common_forget_input_phone);
        pwdEdit = findViewById(R.id.edt_common_forget_input_pwd);
        againPwdEdit = findViewById(R.id.edt_common_forget_input_again);
        codeEdit = findViewById(R.id.edt_common_forget_input_phone_yan);
        getCodeView = findViewById(R.id.tv_forget_get_code);
        // Pre-fills the phone box with the last mobile number saved under "SP_LogonMobile", or
        // leaves it blank.
        phoneEdit.setText(SPTool.getString(AppUtil.getContext(),"SP_LogonMobile",""));
    }

    /**
     * @Describe 点击
     */
    public void onClickForget(View v) {
        int viewId = v.getId();
        // Checks run in order: phone, new password present and well formed, repeat present and
        // well formed, code present, then whether the two passwords match. Only the first failing
        // check produces a toast.
        if (viewId == R.id.btn_common_forget_ok) {
            String phone = phoneEdit.getText().toString();
            String pwd = pwdEdit.getText().toString();
            String againPwd = againPwdEdit.getText().toString();
            String code = codeEdit.getText().toString();
            if (!StringUtils.isNotEmpty(phone)) {
                ToastTool.showToastShort(getString(R.string.common_input_name_null));
                return;
            }

            if (!StringUtils.isNotEmpty(pwd)) {
                ToastTool.showToastShort(getString(R.string.common_input_name_new_pwd_null));
                return;
            }

            if (!CheckTool.isPassword(pwd)) {
                ToastTool.showToastShort(getString(R.string.common_input_name_new_pwd_error));
                return;
            }

            if (!StringUtils.isNotEmpty(againPwd)) {
                ToastTool.showToastShort(getString(R.string.common_input_name_again_again_pwd_null));
                return;
            }
            if (!CheckTool.isPassword(againPwd)) {
                ToastTool.showToastShort(getString(R.string.common_input_name_again_pwd_error));
                return;
            }

            if (!StringUtils.isNotEmpty(code)) {
                ToastTool.showToastShort(getString(R.string.common_input_code_null));
                return;
            }
            // Runs after both format checks, so a mismatch message appears only when each password
            // is already valid by itself.
            if (!pwd.equals(againPwd)) {
                ToastTool.showToastShort(getString(R.string.common_input_pwd_equals_againpwd));
                return;
            }
            // The logon type is sent as text, so a value of 2 becomes "2"; both password fields
            // are passed even though they are equal at this point.
            presenter.resetPassword(mLogonType + "", phone, pwd, againPwd, code);

        } else if (viewId == R.id.tv_forget_get_code) {
            String phone = phoneEdit.getText().toString();
            if (!StringUtils.isNotEmpty(phone)) {
                ToastTool.showToastShort(getString(R.string.common_input_name_null));
                return;
            }
            // A code request needs only a non-empty phone number, not the other fields.
            presenter.getPhoneCode(phone);
        }


    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    /**
     * @param commonPhoneCodeBean 接口返回实体类
     * @Describe 接口返回结果
     */
    @Override
    public void setCodeReturn(CommonPhoneCodeBean commonPhoneCodeBean) {

        // Starts the countdown on the get-code button: 59000 ms in 1000 ms steps gives 59 ticks,
        // each shown through the "%dS" pattern. The returned bean itself is not read.
        TimeTool.countDownShowView(getCodeView, 59000L, 1000L, getString(R.string.common_input_again_code), "%dS");
    }

    /**
     * @param o 接口返回实体类
     * @Describe 接口返回结果
     */
    @Override
    public void setRequestReturn(Object o) {

        // Type 1 goes to the user logon; every other value goes to the agent logon.
        if (mLogonType == 1) {
            navigateToUserLogon();
        } else {
            navigateToAgentLogon();
        }
        ToastTool.showToastShort(getString(R.string.common_app_update_success));
    }

    /**
     * Opens the logon route with LOGON_TYPE fixed at 2 and a right-to-left slide; this screen
     * itself is not finished here.
     */
    public final void navigateToAgentLogon() {
        ARouter.getInstance().build("/common/ActCommonLogon").
                withTransition(R.anim.slide_form_right, R.anim.slide_to_left).
                withInt("LOGON_TYPE", 2).navigation();
    }

    /**
     * Same route as navigateToAgentLogon, but LOGON_TYPE is fixed at 1.
     */
    public final void navigateToUserLogon() {
        ARouter.getInstance().build("/common/ActCommonLogon").
                withTransition(R.anim.slide_form_right, R.anim.slide_to_left).
                withInt("LOGON_TYPE", 1).navigation();
    }

    /**
     * @Describe 设置presenter
     */
    @Override
    public void setPresenter(Object presenter) {

    }


    @Override
    public Activity getContext() {
        return this;
    }


}
