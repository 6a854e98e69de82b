/*
 * Handles swipe-flow messages from SwipePayCallStateListener on the looper it is given. Only four
 * cases act: a card-read state, a rejected pre-authorization, an error and what 20. Everything
 * else, including an approved pre-authorization, is ignored here. toPassword is also used by
 * NfcActivity.
 */
package com.rennemex.jfpalpay_v2_ex_ui.swipe;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.rennemex.jfpalpay_v2_ui.RenneMexPay;
import com.rennemex.jfpalpay_v2_ui.act.PasswordActivity;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;
import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;

/**
 * 刷卡流程在 UI 线程上的处理：what 0 状态（0x2A2 已读到卡，去输密码）；what 1 预授权的返回（被拒时结果交回 App）；
 * what 2 错误时结束并交回 ResultCodes；what 20 等待超时
 */
public class SwipeHandler extends Handler {
    public final SwipeCardActivity activity;

    public SwipeHandler(SwipeCardActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // A what 0 message with any other state falls through every branch and is ignored.
        if (msg.what == 0 && "0x2A2".equals(((String[]) msg.obj)[0])) {
            toPassword(activity);
        } else if (msg.what == 1 && !"0000".equals(((ResponseBuilder) msg.obj).getDataCode())) {
            activity.finishWithResult(ResultCodes.SDK00.getCode(), ((ResponseBuilder) msg.obj).build());
        } else if (msg.what == 2) {
            SwipeCardActivity.finishWithResult(activity, (ResultCodes) msg.obj, SwipeCardActivity.getPayInfo(activity).getPayType());
        } else if (msg.what == 20) {
            // SwipePayCallStateListener never sends what 20; this timeout case finishes with
            // SDK15.
            SwipeCardActivity.finishWithResult(activity, ResultCodes.SDK15, SwipeCardActivity.getPayInfo(activity).getPayType());
        }
    }

    /**
     * 读到卡后：带着 SDK 的支付信息（键盘、卡号）去密码页，由它及其后的页面替本页给出结果
     */
    public static void toPassword(Activity activity) {
        Intent intent = new Intent(activity, PasswordActivity.class);
        intent.putExtra("com.rennemex.jfpalpay.payModel", RenneMexPay.getInstance().payManager.info2);
        // The password page's result goes to this page's caller, which is why this page finishes
        // right after starting it.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        activity.startActivity(intent);
        activity.finish();
    }
}
