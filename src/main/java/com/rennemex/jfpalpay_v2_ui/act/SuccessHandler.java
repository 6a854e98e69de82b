/*
 * Reports the outcome of saving the sales slip. Message 10 carries the saved path, or null on
 * failure, and each outcome becomes a toast.
 */
package com.rennemex.jfpalpay_v2_ui.act;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 签购单保存结果（消息 10，obj 为路径，null 为失败）
 */
public class SuccessHandler extends Handler {
    public final SuccessActivity activity;

    public SuccessHandler(SuccessActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 10) {
            String path = (String) msg.obj;
            if (path == null) {
                activity.showToast(activity.saveFailMsg);
            } else {
                // The toast text is the view-slip text followed by whatever setSavedPath returns
                // for this path.
                activity.showToast(SuccessActivity.getViewSlipText(activity) + SuccessActivity.setSavedPath(activity, path));
            }
        }
    }
}
