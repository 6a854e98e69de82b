/*
 * Runs on the looper it is given and turns message 1, which SignUploadTask posts with the Base64
 * signature as obj, into a call to HandSignActivity.startUpload.
 */
package com.rennemex.jfpalpay_v2_ui.act;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 签名页在 UI 线程上的处理：what 1 签名图片已生成（obj 为 Base64），开始上传
 */
public class SignHandler extends Handler {
    public final HandSignActivity activity;

    public SignHandler(HandSignActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            HandSignActivity.startUpload(activity, (String) msg.obj);
        }
    }
}
