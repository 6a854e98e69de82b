/*
 * Decodes the Base64 signature stored on the pay info back into image bytes and sets the resulting
 * bitmap on SuccessActivity's signature view, on the UI thread.
 */
package com.rennemex.jfpalpay_v2_ui.act;

import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * 把签名（Base64 的图片）显示在签购单上
 */
public class SignatureLoadTask implements Runnable {
    public final SuccessActivity activity;

    public SignatureLoadTask(SuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        byte[] image = Base64.decode(SuccessActivity.getPayInfo(activity).getSignature(), Base64.DEFAULT);
        SuccessActivity.getSignatureImage(activity).setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
    }
}
