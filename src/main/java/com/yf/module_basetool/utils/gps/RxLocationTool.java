/*
 * Opens the system location settings screen from any Context.
 */
package com.yf.module_basetool.utils.gps;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * 定位相关工具类
 */
public class RxLocationTool {

    /**
     * 打开系统的定位（GPS）设置页
     */
    public static void openGpsSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK lets a non-Activity context, such as the application, start the screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
