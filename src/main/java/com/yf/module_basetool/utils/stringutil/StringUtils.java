/*
 * Null-tolerant helpers: isEmpty treats null and zero length alike, and nullStrToEmpty turns null
 * into an empty string.
 */
package com.yf.module_basetool.utils.stringutil;

/**
 * 字符串工具类
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * null 转为 ""，其余取 toString
     */
    public static String nullStrToEmpty(Object str) {
        return str == null ? "" : str.toString();
    }
}
