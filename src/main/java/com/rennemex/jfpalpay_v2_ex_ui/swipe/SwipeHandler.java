package com.rennemex.jfpalpay_v2_ex_ui.swipe;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;

/**
 * 刷卡流程在 UI 线程上的处理：what 2 错误时结束并交回 ResultCodes；what 20 等待超时
 */
public class SwipeHandler extends Handler {
    public final SwipeCardActivity activity;

    public SwipeHandler(SwipeCardActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 2) {
            SwipeCardActivity.finishWithResult(activity, (ResultCodes) msg.obj, SwipeCardActivity.getPayInfo(activity).getPayType());
        } else if (msg.what == 20) {
            SwipeCardActivity.finishWithResult(activity, ResultCodes.SDK15, SwipeCardActivity.getPayInfo(activity).getPayType());
        }
    }
}
