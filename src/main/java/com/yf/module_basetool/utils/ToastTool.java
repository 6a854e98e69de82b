/*
 * Shows toasts through the application context from AppUtil, so callers need no Activity;
 * showToast uses the short duration and error the long one.
 */
package com.yf.module_basetool.utils;

import android.widget.Toast;

/**
 * Toast 工具类，使用全局Context
 */
public class ToastTool {

    public static void showToastShort(String msg) {
        // Toast.makeText needs a thread with a Looper, so these are called from the main thread.
        Toast.makeText(AppUtil.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToastShort(int resId) {
        Toast.makeText(AppUtil.getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        showToastShort(msg);
    }

    public static void showToastLong(String msg) {
        Toast.makeText(AppUtil.getContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 错误提示
     */
    public static void error(String msg) {
        Toast.makeText(AppUtil.getContext(), msg, Toast.LENGTH_LONG).show();
    }
}
