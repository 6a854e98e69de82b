/*
 * Converts between Date and String with a new SimpleDateFormat per call, using the CHINA locale.
 */
package com.yf.module_basetool.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与字符串互转
 */
public class TimeUtil {

    /**
     * 按pattern解析，失败返回null
     */
    public static Date string2Date(String time, String pattern) {
        if (time == null) {
            return null;
        }
        try {
            // Default lenient parsing rolls out-of-range fields over and ignores trailing text,
            // unlike DataTool.parseDate.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String date2String(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
