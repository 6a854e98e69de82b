/*
 * Hides SuccessActivity's left title image. Because it changes a view, it has to run on the UI
 * thread.
 */
package com.rennemex.jfpalpay_v2_ui.act;

import android.view.View;

/**
 * 结果页标题左侧只显示“完成”，隐藏返回图标
 */
public class SignatureLayoutTask implements Runnable {
    public final SuccessActivity activity;

    public SignatureLayoutTask(SuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SuccessActivity.getLeftImage(activity).setVisibility(View.GONE);
    }
}
