/*
 * File helpers: a readable size string in 1024-based units, the storage root chosen by
 * CheckTool.hasSdcard, and a recursive delete of a directory's contents.
 */
package com.yf.module_basetool.utils;

import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * 文件工具类
 */
public class FileTool {

    /**
     * 文件大小，如 "1.50MB"；文件不存在时为 "0B"
     */
    public static String getFileSize(String path) {
        // File.length gives 0 for a missing path, which also yields "0B"; e.g. 1572864 bytes ->
        // "1.50MB".
        long size = path == null ? 0 : new File(path).length();
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.CHINA, "%.2fKB", size / 1024.0);
        }
        return String.format(Locale.CHINA, "%.2fMB", size / (1024.0 * 1024.0));
    }

    /**
     * 有SD卡时为SD卡根目录，否则为data目录
     */
    public static File getRootPath() {
        return CheckTool.hasSdcard() ? Environment.getExternalStorageDirectory() : Environment.getDataDirectory();
    }

    /**
     * 删除目录下的所有文件与子目录，目录本身保留
     */
    public static void delAllFile(String path) {
        File[] files = new File(path).listFiles();
        // listFiles returns null when the path is not a directory or cannot be read, which also
        // ends the recursion.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children are emptied first because File.delete does not remove a non-empty
                // directory.
                delAllFile(file.getAbsolutePath());
            }
            file.delete();
        }
    }
}
