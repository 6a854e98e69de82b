/*
 * Reads merchant status codes from SharedPreferences through SPTool and, when a requirement is not
 * met, can show a two-button CommonSystemDialogFragment on the activity passed to the latest
 * getInstance call. Each check returns true as soon as the stored int equals its "done" value.
 * Otherwise it returns false, after a dialog or toast when asked. Every dialog goes through
 * showDialog, where a given listener takes precedence over routing to the page path with ARouter.
 * The singleton keeps only the last activity, so getInstance must be called with the current
 * activity before each check.
 */
package com.yf.module_basetool.utils;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yf.module_basetool.R;
import com.yf.module_basetool.constclass.ARouterConst;
import com.yf.module_basetool.constclass.CommonConst;
import com.yf.module_basetool.dialog.CommonSystemDialogFragment;

/**
 * 商户状态检查：实名认证、结算卡、设备绑定、设备激活、商户审核。
 * 状态来自SP（服务端返回时保存），未满足时可弹窗引导用户去对应页面
 */
public class CheckUserState {

    /**
     * 检查结果回调：确认（onSuccess）或取消（onCancel）弹窗
     */
    public interface onCheckUserStateListener {
        void onSuccess();

        void onCancel();
    }

    public static CheckUserState instance;

    /**
     * The activity of the last getInstance call; dialogs are shown on it.
     */
    public FragmentActivity activity;

    /**
     * Reuses one instance but overwrites activity on every call, so a check made after another
     * screen's getInstance shows its dialog on that other screen.
     */
    public static CheckUserState getInstance(FragmentActivity activity) {
        if (instance == null) {
            instance = new CheckUserState();
        }
        instance.activity = activity;
        return instance;
    }

    /**
     * 是否已实名认证（SP_authState 3 = 认证成功），未认证时弹窗引导
     */
    public boolean IsCashName() {
        return IsCashName(null, true);
    }

    public boolean IsCashName(onCheckUserStateListener listener, boolean isShowDialog) {
        // SPTool.getInt yields 0 for a missing key, so a state never saved counts as not
        // authenticated; being neither 1 nor 2, it leads to the result page with the "not done"
        // message.
        int authState = SPTool.getInt(activity, CommonConst.SP_AuthState);
        if (authState == 3) {
            return true;
        }
        if (isShowDialog) {
            // As the mine tab: 1 (not yet) opens the auth page, any other (2 in review, 10 failed) the progress page.
            String path = authState == 1 ? ARouterConst.ARouter_ACT_URL_COMMOM_AUTH : ARouterConst.ARouter_ACT_URL_COMMON_AUTH_RESULT;
            // Example: state 2 gives the review message and the result page; state 10 gives the
            // "not done" message but still the result page; state 1 gives the "not done" message
            // and the auth page.
            String msg = authState == 2 ? "实名认证审核中，请耐心等待" : "您还未完成实名认证，是否去认证？";
            showDialog(msg, path, listener);
        }
        return false;
    }

    /**
     * 是否已绑定结算卡（SP_BANK_STATE 10 = 已绑定），未绑定时弹窗引导
     */
    public boolean isBindBankCard() {
        return isBindBankCard(null, true);
    }

    public boolean isBindBankCard(onCheckUserStateListener listener, boolean isShowDialog) {
        // A missing key reads as 0, which is never 10, so no saved state means unbound.
        if (SPTool.getInt(activity, CommonConst.SP_BANK_STATE) == 10) {
            return true;
        }
        if (isShowDialog) {
            showDialog("您还未绑定结算卡，是否去绑定？", ARouterConst.ARouter_ACT_URL_COMMOM_BANK_CARD_ADD, listener);
        }
        return false;
    }

    /**
     * 是否已绑定设备（SP_BIND_DEVICE_STATUS 1 = 已绑定），未绑定时弹窗引导
     */
    public boolean IsBindDevice() {
        return IsBindDevice(null, true);
    }

    public boolean IsBindDevice(onCheckUserStateListener listener, boolean isShowDialog) {
        // A missing key reads as 0, so no saved state means no bound device.
        if (SPTool.getInt(activity, CommonConst.SP_BIND_DEVICE_STATUS) == 1) {
            return true;
        }
        if (isShowDialog) {
            showDialog("您还未绑定设备，是否去绑定？", ARouterConst.ARouter_ACT_URL_USER_BIND_DEVICE, listener);
        }
        return false;
    }

    /**
     * 设备是否已激活（SP_DEVICE_IS_ACT 10 = 已激活）；未激活时弹窗，确认后回调onSuccess
     */
    public boolean isActDevice(onCheckUserStateListener listener, boolean isShowDialog) {
        if (SPTool.getInt(activity, CommonConst.SP_DEVICE_IS_ACT) == 10) {
            return true;
        }
        if (isShowDialog) {
            // The activation fee is stored in fen as an int; currencyFormat turns e.g. 9900 into
            // "99.00". With a null path and no listener, confirming only dismisses the dialog.
            String amount = DataTool.currencyFormat(SPTool.getInt(activity, CommonConst.SP_DEVICE_ACT_AMOUNT) + "");
            showDialog("终端未激活，需先支付" + amount + "元激活终端", null, listener);
        }
        return false;
    }

    /**
     * 商户审核是否通过（SP_EXAMINE_STATE 1 = 通过）。
     * type 0 时未通过会弹窗引导去商户认证，其他值只提示当前状态
     */
    public boolean checkUserExamineState(int type) {
        int examineState = SPTool.getInt(activity, CommonConst.SP_EXAMINE_STATE);
        if (examineState == 1) {
            return true;
        }
        // State 2 (in review) always toasts, whatever type is; only other failing states look at
        // type.
        if (examineState == 2) {
            ToastTool.showToastShort("商户信息审核中，请耐心等待");
        } else if (type == 0) {
            // No listener is passed, so confirming routes to the merchant auth page.
            showDialog("您还未通过商户认证，是否去认证？", ARouterConst.ARouter_ACT_URL_MERCHANT_AUTH, null);
        } else {
            ToastTool.showToastShort("请先完成商户认证");
        }
        return false;
    }

    /**
     * Confirming calls the listener's onSuccess, or opens path when there is no listener;
     * cancelling calls onCancel.
     */
    public void showDialog(String msg, final String path, final onCheckUserStateListener listener) {
        // The left button cancels and the right one confirms.
        final CommonSystemDialogFragment dialog = CommonSystemDialogFragment.newInstance(
                "温馨提示", msg, "取消", "确定");
        dialog.setOnCancelClick(new CommonSystemDialogFragment.OnCancelClick() {
            @Override
            public void cancelNo() {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }

            @Override
            public void cancelOk() {
                dialog.dismiss();
                if (listener != null) {
                    listener.onSuccess();
                } else if (path != null) {
                    // The stored LOGON_TYPE, or LOGON_USER when missing, is passed to the target
                    // page under the same key.
                    ARouter.getInstance().build(path)
                            .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                            .withInt(CommonConst.LOGON_TYPE, SPTool.getInt(activity, CommonConst.LOGON_TYPE, CommonConst.LOGON_USER))
                            .navigation();
                }
            }
        });
        // Uses the fragment manager of the activity from the last getInstance call; every check
        // shows its dialog under the same tag.
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        dialog.show(ft, "checkUserState");
    }
}
