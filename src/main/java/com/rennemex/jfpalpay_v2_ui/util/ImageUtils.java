/*
 * Renders a View into a Bitmap and writes a Bitmap as a PNG under the shared Pictures directory.
 * The two methods are independent, but a bitmap from captureView can be passed straight to
 * saveBitmap.
 */
package com.rennemex.jfpalpay_v2_ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 截图与保存图片
 */
public final class ImageUtils {

    /**
     * 把 view 画到位图上；height 不大于 0 时用 view 的高度，bgColor 为 -1 时不画背景
     */
    public static Bitmap captureView(View view, Bitmap.Config config, int bgColor, int height) {
        int w = Math.max(1, view.getWidth());
        // Both sizes are clamped to at least 1 because createBitmap rejects a zero width or
        // height. For example, a view not yet laid out, with width 0 and height 0, still yields a
        // 1x1 bitmap.
        int h = Math.max(1, height > 0 ? height : view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, config == null ? Bitmap.Config.ARGB_8888 : config);
        Canvas canvas = new Canvas(bitmap);
        if (bgColor != -1) {
            canvas.drawColor(bgColor);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 存为 图片目录/dirName/name.png，返回路径；失败时返回 null
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String name, String dirName) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dirName);
        File file = new File(dir, name + ".png");
        // mkdirs is tried only when the folder is missing, and null is returned before any file is
        // opened if it fails.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
