/*
 * An InputFilter that rebuilds the text an edit would produce and rejects the whole edit when that
 * text is not a plain decimal with at most decimalDigits decimals or lies outside minNum..maxNum.
 */
package com.yf.module_basetool.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入过滤：type 1 为金额，限制取值范围与小数位数
 */
public class EditTextFilter implements InputFilter {

    public int type;
    public double minNum = 0;
    public double maxNum = Double.MAX_VALUE;
    public int decimalDigits = 2;

    public EditTextFilter(int type) {
        this.type = type;
    }

    /**
     * 设置取值范围与最多小数位数
     */
    public void setMaxNum(double minNum, double maxNum, int decimalDigits) {
        this.minNum = minNum;
        this.maxNum = maxNum;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Joins the unchanged head, the new input and the unchanged tail, so deletions and pastes
        // are checked as the full resulting text.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // Returning null accepts the edit; clearing the field is allowed even when 0 is below
        // minNum.
        if (result.isEmpty()) {
            return null;
        }
        // Digits with at most decimalDigits decimals; a trailing point is allowed while typing.
        if (!result.matches("^\\d+(\\.\\d{0," + decimalDigits + "})?$")) {
            // Returning "" drops the typed or pasted text; e.g. with 2 decimals, "12.345" or "-1"
            // is refused.
            return "";
        }
        double value = Double.parseDouble(result);
        // Example: with range 0..50000, a digit that makes "5000" into "50001" is refused and the
        // field keeps "5000".
        if (value < minNum || value > maxNum) {
            return "";
        }
        return null;
    }
}
