/*
 * Static app helpers: a global Context set once by init, double-back-to-exit handling, and lookups
 * of app name, version name and process name.
 */
package com.yf.module_basetool.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.KeyEvent;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * 应用相关工具类
 */
public class AppUtil {

    /**
     * Application context, set once by the application at start-up through init.
     */
    public static Context sContext;

    /**
     * Time of the last back press that asked to confirm the exit.
     */
    public static long sExitTime = 0;

    public static void init(Context context) {
        // Keeps the application context rather than the caller's, so an Activity passed in is not
        // retained.
        sContext = context.getApplicationContext();
    }

    /**
     * 获取全局Context
     */
    public static Context getContext() {
        // Returns null until init has been called.
        return sContext;
    }

    /**
     * 连按两次返回键退出应用：第一次提示，2秒内再按一次关闭所有Activity
     *
     * @return true 表示已处理该按键
     */
    public static boolean onKeyDownExit(int keyCode, KeyEvent event, Activity activity) {
        // Only back-key down events are handled; every other key returns false so the caller's
        // default handling runs.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        // Example: with sExitTime 0, a press at 10000 ms gives 10000 > 2000, so a toast is shown
        // and 10000 is stored; a second press at 11500 gives 1500, so the app closes. A gap of
        // exactly 2000 ms also closes it.
        if (System.currentTimeMillis() - sExitTime > 2000) {
            ToastTool.showToastShort("再按一次退出程序");
            sExitTime = System.currentTimeMillis();
        } else {
            AppActivityManager.getInstance().finishAllActivity();
            // Finishes the calling activity even if it is not on the tracked stack.
            activity.finish();
        }
        return true;
    }

    /**
     * 获取应用名称
     */
    public static String getAppName(Context context) {
        PackageManager pm = context.getPackageManager();
        return context.getApplicationInfo().loadLabel(pm).toString();
    }

    /**
     * 获取应用版本名
     */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string when the package lookup fails.
            return "";
        }
    }

    /**
     * 根据进程号获取进程名，读取失败时返回null
     */
    public static String getProcessName(int pid) {
        // cmdline holds NUL-separated arguments; trim() also strips the trailing NUL characters
        // because they are at or below the space character.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
            String processName = reader.readLine();
            return processName == null ? null : processName.trim();
        } catch (IOException e) {
            return null;
        }
    }
}
