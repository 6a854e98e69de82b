/*
 * Re-encodes a bitmap as JPEG at falling quality until it fits a byte limit, then saves it to the
 * given path.
 */
package com.yf.module_basetool.utils.imgutil;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具类
 */
public class ImageTool {

    /**
     * 按质量压缩为JPEG，直到不大于maxByteSize（质量最低降到10），写入path并返回该文件
     *
     * @param recycle 压缩后是否回收bitmap
     */
    public static File compressByQuality(Bitmap bitmap, long maxByteSize, String path, boolean recycle) {
        File file = new File(path);
        if (bitmap == null) {
            // A null bitmap returns the File object without writing anything.
            return file;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality steps 100, 90, and so on down to 10; if 10 is still too large, that last result
        // is written anyway. E.g. a 200000 limit with 350000 bytes at 100, 250000 at 90 and 180000
        // at 80 stops at 80.
        while (baos.size() > maxByteSize && quality > 10) {
            quality -= 10;
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            baos.writeTo(fos);
        } catch (IOException e) {
            // A write failure is only logged; the returned File may then be missing or partial.
            e.printStackTrace();
        }
        // Recycling comes after both compressing and writing, since the bitmap is read until then.
        if (recycle && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return file;
    }
}
