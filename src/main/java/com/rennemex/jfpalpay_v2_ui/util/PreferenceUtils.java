/*
 * Reads and writes string values in a single private SharedPreferences file used by every caller
 * of the SDK.
 */
package com.rennemex.jfpalpay_v2_ui.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK 的本地设置（字符串）
 */
public final class PreferenceUtils {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("rennemex_pay_sdk", Context.MODE_PRIVATE);
    }

    /**
     * The value is returned as Object, so callers cast it back to String.
     */
    public static Object get(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void put(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a get right after
        // put sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }
}
