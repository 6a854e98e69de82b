/*
 * Formats messages with String.format and writes them to Logcat under one fixed tag, at debug or
 * error level.
 */
package com.rennemex.jfpalpay_v2_ui.util;

import android.util.Log;

/**
 * SDK 日志，格式化后写入 Logcat
 */
public class Logger {

    public static final String TAG = "RenneMexPay";

    public static void debug(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, String.format(format, args));
    }
}
