/*
 * Renders the drawn gesture to a PNG and Base64-encodes it without line breaks. It stores the
 * result on the pay info, then posts it as message 1 to the activity's handler.
 */
package com.rennemex.jfpalpay_v2_ui.act;

import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 把签名画成图片（PNG，Base64），记入支付信息后交给 SignHandler 上传
 */
public class SignUploadTask implements Runnable {
    public final HandSignActivity activity;

    public SignUploadTask(HandSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GestureOverlayView view = HandSignActivity.getGestureView(activity);
        if (view == null) {
            return;
        }
        // Width and height are clamped to at least 1 because a view that has not been laid out
        // reports 0, and a bitmap cannot have a zero size.
        Bitmap bitmap = view.getGesture().toBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), 8, Color.BLACK);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        String sign = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        HandSignActivity.getPayInfo(activity).signature = sign;
        activity.handler.obtainMessage(1, sign).sendToTarget();
    }
}
