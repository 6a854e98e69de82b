/*
 * Fills the password digits one key at a time up to the activity's maxLength. On the key that
 * fills the last digit, it shows loading and sends one cardPay request with the joined pin, and
 * PasswordTradeCallback takes the reply.
 */
package com.rennemex.jfpalpay_v2_ui.act;

import android.view.View;
import android.widget.TextView;

import com.rennemex.jfpalpay_v2_ui.request.RequestManager;
import com.rennemex.jfpalpay_v2_ui.wid.KeyboardGridView;

/**
 * 密码键盘：输满 6 位后以卡号和密码发起刷卡消费（密码每一位为其格子的 tag，逗号分隔）
 */
public class PasswordKeyListener implements KeyboardGridView.KeyboardListener {
    public final PasswordActivity activity;

    public PasswordKeyListener(PasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete() {
        PasswordActivity.removeDigit(activity);
    }

    @Override
    public void onKeyPressed(View view, String value, int id) {
        // Presses after the pin is full are ignored, so extra keys cannot send a second request.
        if (PasswordActivity.getInputCount(activity) >= activity.maxLength) {
            return;
        }
        PasswordActivity.inputDigit(activity, value, String.valueOf(id));
        if (PasswordActivity.getInputCount(activity) == activity.maxLength) {
            StringBuilder pin = new StringBuilder();
            for (TextView tv : PasswordActivity.getPwdViews(activity)) {
                // Six views tagged 1 through 6 give "1,2,3,4,5,6"; a view with no tag adds "null".
                pin.append(pin.length() > 0 ? "," : "").append(tv.getTag());
            }
            activity.showLoading();
            RequestManager.getInstance().cardPay(PasswordActivity.getPayInfo(activity), pin.toString(), new PasswordTradeCallback(activity));
        }
    }
}
