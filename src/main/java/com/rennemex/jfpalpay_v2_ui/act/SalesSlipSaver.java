/*
 * Writes the captured slip bitmap on a worker thread and posts the path returned by saveBitmap
 * back to the activity's handler as message 10.
 */
package com.rennemex.jfpalpay_v2_ui.act;

import android.graphics.Bitmap;

import com.rennemex.jfpalpay_v2_ui.util.ImageUtils;

public class SalesSlipSaver implements Runnable {
    public final SuccessActivity activity;
    public final Bitmap bitmap;

    public SalesSlipSaver(SuccessActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // The current time in milliseconds names the file, so each save gets a new name.
        String bitmapPath = ImageUtils.saveBitmap(activity, bitmap, System.currentTimeMillis() + "", "SalesSlip");
        // sendToTarget queues the message on the handler's looper, so the path is handled on the
        // activity's thread.
        activity.handler.obtainMessage(10, bitmapPath).sendToTarget();
    }


}
