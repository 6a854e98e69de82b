/*
 * Scales a bitmap to an exact width and height.
 */
package com.my.camera.scancamera.tool;

import android.graphics.Bitmap;

/**
 * 图片工具
 */
public class RxImageTool {
    /**
     * 缩放图片到指定宽高
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        // filter true smooths the result; the aspect ratio is not kept, so 100x50 scaled to 50x50
        // is squashed horizontally.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
