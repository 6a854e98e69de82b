/*
 * Format checks for user input, using whole-string regular expressions, plus an SD card check.
 */
package com.yf.module_basetool.utils;

import android.os.Environment;

/**
 * 输入校验工具类
 */
public class CheckTool {

    /**
     * 密码：6到20位字母或数字
     */
    public static boolean isPassword(String str) {
        return str != null && str.matches("^[A-Za-z0-9]{6,20}$");
    }

    /**
     * 是否全为数字
     */
    public static boolean isNumer(String str) {
        return str != null && str.matches("^[0-9]+$");
    }

    /**
     * 手机号：1开头的11位数字
     */
    public static boolean isMobilePhone(String str) {
        // The second digit must be 3 to 9, so 12345678901 is rejected.
        return str != null && str.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 身份证号：15位数字，或17位数字加数字/X
     */
    public static boolean isIDCard(String str) {
        // Checks the pattern only: a lowercase x is accepted, and neither the date nor the check
        // digit is verified.
        return str != null && str.matches("^(\\d{15}|\\d{17}[\\dXx])$");
    }

    /**
     * 是否有可用的SD卡
     */
    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
