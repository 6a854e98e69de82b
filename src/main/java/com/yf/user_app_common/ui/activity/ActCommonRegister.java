/*
 * Registers a new account by phone number, SMS code and password, reached through the route
 * /common/ActCommonRegister with an integer LOGON_TYPE and a key2 string. onCreate inflates the
 * layout, attaches this view to the injected presenter, binds the widgets and then sets up the
 * bar. Every click goes through onClickRegister, which validates the form locally and hands the
 * request to the presenter. The presenter answers through setCodeReturn, which starts the resend
 * countdown, and through setRequestReturn, which opens the logon screen for the same type, stores
 * the phone number and clears the saved password. mLogonType is the one shared switch: type 2
 * shows and requires an invite code, while type 1 hides it.
 */
package com.yf.user_app_common.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.user.common.contract.RegisterPresenter;
import app.user.common.contract.RegisterView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.module_basetool.utils.CheckTool;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.TimeTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_basetool.x5webview.PublicX5WebViewActivity;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;
import com.yf.user_app_common.R;

import javax.inject.Inject;

/**
 * 注册
 */
@Route(path = "/common/ActCommonRegister")
public class ActCommonRegister extends BaseActivity implements RegisterView {

    /**
     * Must be non-null by the time onCreate calls takeView on it, which happens before any widget
     * is bound.
     */
    @Inject public RegisterPresenter presenter;
    /**
     * Supplies the agreement page address for the current type when the agreement text is tapped.
     */
    @Inject public HttpApiUrl apiUrl;
    public EditText phoneEdit,codeEdit,pwdEdit,againPwdEdit;
    public TextView getCodeView,inviteCodeEdit;
    public View inviteLine;
    public CheckBox pactCheckBox;
    /**
     * Selects the account flavour: 1 hides the invite code and registers without it, 2 shows it
     * and requires it. The value is also sent to the server as a decimal string, such as "2".
     */
    @Autowired(name = "LOGON_TYPE")
    public int mLogonType;
    @Autowired(name = "key2")
    public String key2;

    /**
     * Opens the logon route with LOGON_TYPE 2 and the slide-in transition; this screen itself is
     * not finished here.
     */
    public final void navigateToLogonType2() {
        ARouter.getInstance().build("/common/ActCommonLogon")
                .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                .withInt("LOGON_TYPE",2)
                .navigation();
    }

    public final void navigateToLogonType1() {
        ARouter.getInstance().build("/common/ActCommonLogon")
                .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                .withInt("LOGON_TYPE",1)
                .navigation();
    }

    @Override
    public void onIntent() {

    }

    @Override
    public void initBar() {
        mBarBuilder.setBack(true)
                .setTitle(getString(R.string.common_register_title))
                .build();
    }

    @Override
    public void initView() {
        TextView tvPact = findViewById(R.id.tv_common_register_xieyi);
        pactCheckBox = findViewById(R.id.checkbox_common_register_pact);
        phoneEdit = findViewById(R.id.edt_common_register_input_phone);
        codeEdit = findViewById(R.id.edt_common_register_input_phone_yan);
        pwdEdit = findViewById(R.id.edt_common_register_input_pwd);
        againPwdEdit = findViewById(R.id.edt_common_register_input_again_pwd);
        getCodeView = findViewById(R.id.tv_register_get_code);
        inviteCodeEdit = findViewById(R.id.edt_common_register_input_yao);
        inviteLine = findViewById(R.id.line_common_register_input_yao);
        // Called last so the invite views are already bound before their visibility is set from
        // mLogonType.
        initData();
    }

    public final void initData(){
        // Any value other than 1 or 2 leaves both invite views at the visibility the layout gives
        // them.
        if(mLogonType==1){
            inviteCodeEdit.setVisibility(View.GONE);
            inviteLine.setVisibility(View.GONE);
        }else if(mLogonType==2){
            inviteCodeEdit.setVisibility(View.VISIBLE);
            inviteLine.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onClickRegister(View view) {
        int viewId = view.getId();
        // Requesting a code needs only a non-empty phone number; its format is not checked here.
        if (viewId == R.id.tv_register_get_code) {
            if(!StringUtils.isNotEmpty(phoneEdit.getText().toString())){
                ToastTool.showToastShort(""+getString(R.string.common_input_name_null));
                return;
            }
            // The type travels as text, so mLogonType 1 becomes "1"; the server's reply arrives in
            // setCodeReturn.
            presenter.requestPhoneCode(phoneEdit.getText().toString(),""+mLogonType);
        } else if (viewId == R.id.btn_common_register_ok) {
            // Unless the agreement box is ticked, nothing is checked or sent, and only the long
            // refusal toast is shown.
            if(pactCheckBox.isChecked()){
                String phone = phoneEdit.getText().toString();
                String code = codeEdit.getText().toString();
                String pwd = pwdEdit.getText().toString();
                String againPwd = againPwdEdit.getText().toString();
                // Stays empty for every type except 2, and that empty value is what
                // registerWithInvite receives for such types.
                String invite = "";
                // The checks run in a fixed order and stop at the first failure, so the user sees
                // one toast per tap. The order is phone, invite, password, repeated password,
                // code, then whether the two passwords match.
                if(!StringUtils.isNotEmpty(phone)){
                    ToastTool.showToastShort(""+getString(R.string.common_input_name_null));
                    return;
                }
                if(mLogonType==2){
                    invite = inviteCodeEdit.getText().toString();
                    if(!StringUtils.isNotEmpty(invite)){
                        ToastTool.showToastShort(""+getString(R.string.common_input_yao_null));
                        return;
                    }
                    // An invite must be exactly eight characters that CheckTool.isNumer accepts;
                    // "1234567" fails on its length of 7.
                    if(!CheckTool.isNumer(invite)||invite.length()!=8){
                        ToastTool.showToastShort(""+getString(R.string.common_input_yao_error));
                        return;
                    }
                }
                if(!StringUtils.isNotEmpty(pwd)){
                    ToastTool.showToastShort(""+getString(R.string.common_input_name_new_pwd_null));
                    return;
                }
                if(!CheckTool.isPassword(pwd)){
                    ToastTool.showToastShort(""+getString(R.string.common_input_name_new_pwd_error));
                    return;
                }
                if(!StringUtils.isNotEmpty(againPwd)){
                    ToastTool.showToastShort(""+getString(R.string.common_input_name_again_again_pwd_null));
                    return;
                }
                if(!CheckTool.isPassword(againPwd)){
                    ToastTool.showToastShort(""+getString(R.string.common_input_name_again_pwd_error));
                    return;
                }
                if(!StringUtils.isNotEmpty(code)){
                    ToastTool.showToastShort(""+getString(R.string.common_input_code_null));
                    return;
                }
                // Compared only after both passwords passed isPassword, so a mismatch toast always
                // refers to two well-formed values.
                if(!pwd.equals(againPwd)){
                    ToastTool.showToastShort(""+getString(R.string.common_register_input_pwd_equals_againpwd));
                    return;
                }
                // This is the same test as mLogonType == 1. Every other type, not just 2, goes to
                // registerWithInvite, which is not given againPwd.
                if("1".equals(""+mLogonType)){
                    presenter.register(phone,code,pwd,againPwd,""+mLogonType);
                }else {
                    presenter.registerWithInvite(phone,code,pwd,""+mLogonType, invite);
                }
            }else {
                ToastTool.showToastLong("未同意注册协议，无法注册！");
            }

        } else if (viewId == R.id.tv_common_register_xieyi) {
            // Shows the agreement in the in-app web view; type 1 is passed under "type", and the
            // URL depends on mLogonType.
            Intent intent = new Intent(getContext(), PublicX5WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            bundle.putString("url",apiUrl.getAgreementProtocol(mLogonType));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initView, whose findViewById calls find nothing without
        // the layout. takeView comes first so the presenter holds the view before any click can
        // reach it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_common_register);
        presenter.takeView(this);
        initView();
        initBar();
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void setRequestReturn(Object data) {
        // Types other than 1 or 2 get no navigation, but the phone number is still saved and the
        // success toast is still shown.
        if(mLogonType==1){
            navigateToLogonType1();
        }else if(mLogonType==2){
            navigateToLogonType2();
        }
        // The phone field is read only after the request returned, so an edit made while waiting
        // is what gets stored. The saved password is reset to an empty string.
        SPTool.put(getContext(), "SP_LogonMobile",""+phoneEdit.getText().toString());
        SPTool.put(getContext(),"SP_LogonPwd","");
        ToastTool.showToastShort(""+getString(R.string.common_register_success));
    }

    @Override
    public void setCodeReturn(CommonPhoneCodeBean data) {
        // Starts the resend countdown on the get-code view: 59000 ms in total, ticking every 1000
        // ms, shown through the "%dS" pattern, with the retry label passed for when it ends.
        TimeTool.countDownShowView(getCodeView,59000L,1000L,getString(R.string.common_input_again_code),"%dS");
    }

    @Override
    public void setPresenter(Object presenter) {

    }
}
