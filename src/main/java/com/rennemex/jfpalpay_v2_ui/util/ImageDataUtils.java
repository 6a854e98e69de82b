/*
 * Decodes Base64 text into raw bytes using the platform decoder with its default flags.
 */
package com.rennemex.jfpalpay_v2_ui.util;

import android.util.Base64;

/**
 * 图片数据：支付服务下发的 Base64 文本转为字节
 */
public final class ImageDataUtils {

    public static byte[] toBytes(String image) {
        return Base64.decode(image, Base64.DEFAULT);
    }
}
