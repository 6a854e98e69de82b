/*
 * Static helpers that turn server strings into display text: fen and yuan amounts and rates
 * through BigDecimal, masked card, ID, phone and name strings, and dates read against several
 * patterns. The parsing helpers catch exceptions and return a fallback (null, "0", "" or ZERO)
 * instead of throwing, so callers must handle those values. dateFormat and getTimeDataValue both
 * rely on parseDate, which tries the caller's pattern before DATE_PATTERNS.
 */
package com.yf.module_basetool.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 数据格式化工具：金额（分与元）、卡号、证件号、手机号、日期等
 */
public class DataTool {

    /**
     * 服务端时间可能的格式
     */
    public static final String[] DATE_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyyMMddHHmmss", "yyyy-MM-dd", "yyyyMMdd"};

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * 金额（分）转为元，保留两位小数，如 "1234" -> "12.34"；无法解析（如 "null"）时返回null
     */
    public static String currencyFormat(String fen) {
        try {
            // Dividing by 100 always terminates, so divide cannot throw. setScale then pads or
            // rounds half up, e.g. "5" -> "0.05" and "12345.6" -> "123.46". A null input throws on
            // trim and is caught.
            return new BigDecimal(fen.trim()).divide(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 金额（元）转为分，如 "12.34" -> "1234"；无法解析时返回 "0"
     */
    public static String currencyDeFormat(String yuan) {
        try {
            // Commas are removed first, so "1,234.5" becomes "123450". Fractions of a fen round
            // half up, e.g. "0.005" -> "1".
            return new BigDecimal(yuan.replace(",", "").trim()).multiply(new BigDecimal(100))
                    .setScale(0, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * 比较两个数字字符串：小于返回-1，相等返回0，大于返回1；无法解析的一方按0计
     */
    public static int compareNumber(String first, String second) {
        // compareTo ignores scale, so "1.0" and "1" are equal; e.g. ("abc", "0") returns 0 because
        // "abc" reads as zero.
        return toDecimal(first).compareTo(toDecimal(second));
    }

    public static BigDecimal toDecimal(String number) {
        try {
            return new BigDecimal(number.replace(",", "").trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * 费率转百分比，如 ("0.006", 2, "%") -> "0.60%"；无法解析时返回 ""
     */
    public static String rateXpoint(String rate, int point, String unit) {
        try {
            // Example: ("0.00555", 2, "%") -> 0.555 -> "0.56%".
            return new BigDecimal(rate.trim()).multiply(new BigDecimal(100))
                    .setScale(point, RoundingMode.HALF_UP).toPlainString() + unit;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 银行卡号只显示后四位，如 "6222021234567890123" -> "**** **** **** 0123"
     */
    public static String formatCardUser(String cardNo) {
        if (cardNo == null || cardNo.length() < 4) {
            return cardNo;
        }
        // Always shows three masked groups, whatever the real length, e.g. "12345" -> "**** ****
        // **** 2345".
        return "**** **** **** " + cardNo.substring(cardNo.length() - 4);
    }

    /**
     * 证件号保留前四位与后四位，中间用*代替
     */
    public static String formatIDCardNo(String idCard) {
        // Nine characters is the shortest input that gets masked, e.g. "123456789" -> "1234*6789".
        if (idCard == null || idCard.length() <= 8) {
            return idCard;
        }
        StringBuilder builder = new StringBuilder(idCard.substring(0, 4));
        for (int i = 4; i < idCard.length() - 4; i++) {
            builder.append('*');
        }
        return builder.append(idCard.substring(idCard.length() - 4)).toString();
    }

    /**
     * 手机号中间四位隐藏，如 "13800001111" -> "138****1111"
     */
    public static String hideMobilePhone4(String mobile) {
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        // Replaces the characters at indexes 3 to 6; a string longer than 11 keeps everything from
        // index 7.
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /**
     * 姓名只显示第一个字，如 "张三丰" -> "张**"
     */
    public static String formatName(String name) {
        if (name == null || name.length() < 2) {
            return name;
        }
        // Two characters become e.g. "李*"; each character after the first becomes one star.
        StringBuilder builder = new StringBuilder(name.substring(0, 1));
        for (int i = 1; i < name.length(); i++) {
            builder.append('*');
        }
        return builder.toString();
    }

    /**
     * 交易类型名称，未知类型原样返回
     */
    public static String getTransactionPayType(String txnType) {
        if ("CARD_PAY".equals(txnType)) {
            return "刷卡支付";
        } else if ("NO_CARD_PAY".equals(txnType)) {
            return "无卡支付";
        }
        return txnType;
    }

    /**
     * 将服务端时间转换成 pattern 格式；无法识别时返回 ""
     */
    public static String dateFormat(String date, String pattern) {
        Date parsed = parseDate(date, pattern);
        // The output uses the caller's pattern even when a fallback pattern did the parsing, so a
        // compact yyyyMMdd value comes out in pattern's layout.
        return parsed == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(parsed);
    }

    /**
     * 消息时间显示为 yyyy-MM-dd HH:mm；无法识别时原样返回
     */
    public static String getTimeDataValue(String time) {
        Date parsed = parseDate(time, "yyyy-MM-dd HH:mm:ss");
        return parsed == null ? time : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(parsed);
    }

    /**
     * 依次尝试 pattern、DATE_PATTERNS 与毫秒时间戳，整串都能解析才算成功
     */
    public static Date parseDate(String date, String pattern) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        // The caller's pattern goes first so it wins when several patterns could read the same
        // string.
        String[] patterns = new String[DATE_PATTERNS.length + 1];
        patterns[0] = pattern;
        System.arraycopy(DATE_PATTERNS, 0, patterns, 1, DATE_PATTERNS.length);
        for (String p : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(p, Locale.CHINA);
            // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
            // over.
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date parsed = format.parse(date, position);
            // Requiring the parse position to reach the end stops a shorter pattern from accepting
            // a prefix, e.g. "yyyy-MM-dd" matching only the date part of a value that also has a
            // time.
            if (parsed != null && position.getIndex() == date.length()) {
                return parsed;
            }
        }
        // Only when no pattern reads the whole string is a string of exactly 13 digits taken as
        // epoch milliseconds.
        if (date.matches("\\d{13}")) {
            return new Date(Long.parseLong(date));
        }
        return null;
    }
}
