/*
 * Builds the settings page: it shows the app version, offers a customer service call, opens
 * password change, and handles logout. Clicks arrive in onClickSetting, which opens a confirmation
 * dialog for calling or logging out. A confirmed logout goes through the injected presenter, and
 * its result comes back through setRequestReturn. That method updates shared preferences, closes
 * every activity, and opens the logon screen with the same logon type.
 */
package com.yf.user_app_common.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import app.merchant.contract.AccountInfoView;
import app.merchant.contract.MineSettingPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.dialog.CallPhoneDialogFragment;
import com.yf.module_basetool.dialog.CommonSystemDialogFragment;
import com.yf.module_basetool.utils.AppActivityManager;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.generaluser.mine.FragUserMineBean;
import com.yf.user_app_common.R;

import javax.inject.Inject;

/**
 * @Describe 个人中心---设置
 */
@Route(path = "/common/ActCommonSetting")
public class ActCommonMineSetting extends BaseActivity implements AccountInfoView {

    @Inject
    public MineSettingPresenter presenter;

    /**
     * Forwarded unchanged to the password change screen, the logout request and the logon screen,
     * so all of them share one logon mode.
     */
    @Autowired(name = "LOGON_TYPE")
    public int mLogonType;

    @Autowired(name = "key2")
    public String key2;

    /**
     * Profile data passed in as "info"; when it is null the customer service row does nothing.
     */
    @Autowired(name = "info")
    public FragUserMineBean mUserInfo;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_mine_setting);
        // The presenter holds this view until the activity ends, so the logout result can call
        // back into setRequestReturn.
        presenter.takeView(this);
        initBar();
        initView();

    }

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.act_user_mine_setting_title)).setBack(true).build();
    }

    @Override
    public void onIntent() {

    }

    @Override
    public void initView() {
        TextView versionName = findViewById(R.id.tv_version_name);
        // Prefixes the version name with "v", for example "v1.2.0" for a version name of 1.2.0.
        versionName.setText("v" + AppUtil.getAppVersionName(this));
    }


    /*** 退出登录提示 */
    public CommonSystemDialogFragment logoutDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * @Describe 点击事件
     */
    public void onClickSetting(View v) {
        int viewId = v.getId();
        if (viewId == R.id.rl_customer_service) {
            if (mUserInfo != null) {
                // A null 400 number is turned into an empty string, so the dialog is always given
                // non-null text.
                final CallPhoneDialogFragment callDialog = CallPhoneDialogFragment.newInstance(StringUtils.nullStrToEmpty(mUserInfo.getTelePhone400()));
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                callDialog.setOnCancelClick(new CallPhoneDialogFragment.OnCancelClick() {
                    @Override
                    public void cancelPhone() {
                        if (callDialog != null) callDialog.dismiss();
                    }

                    @Override
                    public void dialogPhone(String phoneNum) {
                        if (callDialog != null) {
                            callDialog.dismiss();
                        }
                        Intent phoneIntent = new Intent();
                        phoneIntent.setAction(Intent.ACTION_DIAL);
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call, so the user still confirms it.
                        phoneIntent.setData(Uri.parse("tel:" + phoneNum));
                        startActivity(phoneIntent);
                    }
                });
                callDialog.show(ft, "callphone");
            }

        } else if (viewId == R.id.rl_uptae_password) {
            navigateToUpdatePassword();

        } else if (viewId == R.id.rl_out_logon) {
            logoutDialog = CommonSystemDialogFragment.newInstance(getString(R.string.dialog_sign_out_title),
                    getString(R.string.dialog_sign_out_title_2), getString(R.string.dialog_sign_out_no), getString(R.string.dialog_sign_out_ok));
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            logoutDialog.setOnCancelClick(new CommonSystemDialogFragment.OnCancelClick() {

                @Override
                public void cancelNo() {
                    if (logoutDialog != null) {
                        logoutDialog.dismiss();
                    }
                }

                @Override
                public void cancelOk() {
                    if (logoutDialog != null) {
                        logoutDialog.dismiss();
                    }
                    // The logout request is sent only after the user confirms, and it carries the
                    // logon type as text, for example "1".
                    presenter.logout("" + mLogonType);
                }

            });
            logoutDialog.show(ft, "outapp");

        }
    }


    @Override
    public void setRequestReturn(Object o) {
        // Reads the mobile number and policy flag before the other writes. The token is removed,
        // while the number and the flag are written back under their keys.
        String phone = SPTool.getString(getContext(), "SP_LogonMobile", "");
        boolean isPolicy = SPTool.getBoolean(getContext(), "SP_POLICY_READ", false);
        SPTool.put(getContext(), "SP_LogonMobile", phone);
        // Saves the logon mode so the next logon screen can open in the same mode.
        SPTool.put(getContext(), "LOGON_TYPE", mLogonType);
        SPTool.put(getContext(), "COMMON_IS_FIRST_START_APP", false);
        SPTool.put(getContext(), "SP_POLICY_READ", isPolicy);
        SPTool.removeKeyValue(getContext(), "SP_Token");
        // The key includes the phone number, so this flag is stored separately for each account.
        SPTool.put(this, "super_tip_status" + phone, true);
        logoutAndNavigateToLogon();
    }

    /**
     * 退出并跳转到登陆
     */
    public final void logoutAndNavigateToLogon() {
        // Closes every open activity first, so Back from the logon screen cannot return to pages
        // that belonged to the old session.
        AppActivityManager.getInstance().finishAllActivity();
        ARouter.getInstance().build("/common/ActCommonLogon").
                withTransition(R.anim.slide_form_right, R.anim.slide_to_left).withInt("LOGON_TYPE", mLogonType).navigation();
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }


    /**
     * @Describe 跳转到修改密码
     */
    public final void navigateToUpdatePassword() {
        // Opens the password change route with the current logon type and the same right-to-left
        // slide used elsewhere.
        ARouter.getInstance().build("/common/ActCommonUpdatePassword").
                withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                .withInt("LOGON_TYPE", mLogonType)
                .navigation();
    }


    @Override
    public Activity getContext() {
        return this;
    }


}
