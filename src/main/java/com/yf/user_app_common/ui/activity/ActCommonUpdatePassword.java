/*
 * Changes the signed-in user's password. The three password fields share one TextWatcher, which
 * enables the confirm button only while all of them hold non-blank text. onClickUpdate then
 * validates the input and passes it, together with the stored customer id and LOGON_TYPE, to the
 * presenter. On success, setRequestReturn finishes the tracked activities and reopens the logon
 * route for the same type, so the user signs in again with the new password. The presenter is
 * attached in onCreate and released in onDestroy.
 */
package com.yf.user_app_common.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.user.common.contract.UpdatePasswordPresenter;
import app.user.common.contract.UpdatePasswordView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.AppActivityManager;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.CheckTool;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.user_app_common.R;

import javax.inject.Inject;

/**
 * 修改密码
 */
@Route(path = "/common/ActCommonUpdatePassword")
public class ActCommonUpdatePassword extends BaseActivity implements UpdatePasswordView , TextWatcher {

    @Inject public UpdatePasswordPresenter presenter;
    public EditText oldPwdEdit,newPwdEdit,confirmPwdEdit;
    public Button okButton;
    /**
     * Sent to the server as text and passed to the logon route after a successful change, so the
     * user returns to the same type of logon.
     */
    @Autowired(name = "LOGON_TYPE")
    public int mLogonType;

    public final void navigateToLogonAfterUpdate() {
        // Every activity tracked by AppActivityManager is closed before the logon route opens, so
        // the screens used under the old password do not stay open.
        AppActivityManager.getInstance().finishAllActivity();

        ARouter.getInstance().build("/common/ActCommonLogon")
                .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                .withInt("LOGON_TYPE",mLogonType)
                .navigation();
    }

    @Override
    public void onIntent() {

    }

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.common_update_pwd_title))
                .setBack(true)
                .build();
    }

    @Override
    public void initView() {
        oldPwdEdit = findViewById(R.id.edt_common_update_input_phone);
        newPwdEdit = findViewById(R.id.edt_common_update_input_pwd);
        confirmPwdEdit = findViewById(R.id.edt_common_update_input_again);
        okButton = findViewById(R.id.btn_common_update_ok);
        // All three fields share this watcher, so any edit re-evaluates the button against all
        // three fields at once.
        oldPwdEdit.addTextChangedListener(this);
        newPwdEdit.addTextChangedListener(this);
        confirmPwdEdit.addTextChangedListener(this);
    }


    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    public void onClickUpdate(View view){
        int viewId = view.getId();
        if (viewId == R.id.btn_common_update_ok) {
            String oldPwd = oldPwdEdit.getText().toString();
            String newPwd = newPwdEdit.getText().toString();
            String confirmPwd = confirmPwdEdit.getText().toString();
            // The checks stop at the first failure. Each field must be non-empty and accepted by
            // isPassword, then the new and confirm values must match, and the new password must
            // differ from the old one.
            if(!StringUtils.isNotEmpty(oldPwd)){
                ToastTool.showToastShort(""+getString(R.string.common_input_name_old_pwd_null));
                return;
            }
            if(!CheckTool.isPassword(oldPwd)){
                ToastTool.showToastShort(""+getString(R.string.common_input_name_old_pwd_error));
                return;
            }
            if(!StringUtils.isNotEmpty(newPwd)){
                ToastTool.showToastShort(""+getString(R.string.common_input_name_new_pwd_null));
                return;
            }
            if(!CheckTool.isPassword(newPwd)){
                ToastTool.showToastShort(""+getString(R.string.common_input_name_new_pwd_error));
                return;
            }
            if(!StringUtils.isNotEmpty(confirmPwd)){
                ToastTool.showToastShort(""+getString(R.string.common_input_name_again_again_pwd_null));
                return;
            }
            if(!CheckTool.isPassword(confirmPwd)){
                ToastTool.showToastShort(""+getString(R.string.common_input_name_again_pwd_error));
                return;
            }
            if(!newPwd.equals(confirmPwd)){
                ToastTool.showToastShort(""+getString(R.string.common_input_pwd_equals_againpwd));
                return;
            }
            // Runs after the match check, so at this point it only rejects a new password that
            // equals the old one.
            if(newPwd.equals(oldPwd)){
                ToastTool.showToastShort(""+getString(R.string.common_input_oldpwd_equals_newpwd));
                return;
            }
            // The customer id is read from preferences with -1 as the default and sent as text, so
            // a missing id goes out as "-1".
            presenter.updatePassword(""+mLogonType,oldPwd,newPwd,confirmPwd,""+ SPTool.getInt(AppUtil.getContext(), "SP_CustomerId",-1));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_common_update_pwd);
        // The presenter is attached before the views are bound, so it holds this view by the time
        // any click can reach it.
        presenter.takeView(this);
        initBar();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dropView();
    }

    @Override
    public void setRequestReturn(Object data) {
        // Reached only when the presenter reports success; navigation runs first, then the success
        // toast.
        navigateToLogonAfterUpdate();
        ToastTool.showToastShort(getString(R.string.common_app_update_success));
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimmed text is checked, so a field holding only spaces keeps the button disabled. Both
        // clickable and enabled are set together so the button's state follows all three fields.
        if (oldPwdEdit.getText().toString().trim().isEmpty() || newPwdEdit.getText().toString().trim().isEmpty() || confirmPwdEdit.getText().toString().trim().isEmpty()) {
            okButton.setClickable(false);
            okButton.setEnabled(false);
        }else {
            okButton.setClickable(true);
            okButton.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
