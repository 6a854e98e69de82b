/*
 * Checks that a bank card number has a valid length and a valid Luhn checksum.
 */
package com.yf.module_basetool.utils;

/**
 * 证件与卡号校验
 */
public class CheckIdCard {

    /**
     * 银行卡号：15到19位数字，并通过Luhn校验
     */
    public static boolean isBankAccount(String cardNo) {
        // Null, non-digit input, or a length outside 15 to 19 is rejected before the checksum.
        if (cardNo == null || !cardNo.matches("^\\d{15,19}$")) {
            return false;
        }
        int sum = 0;
        boolean doubleDigit = false;
        for (int i = cardNo.length() - 1; i >= 0; i--) {
            int digit = cardNo.charAt(i) - '0';
            // Starting from the last digit, every second digit is doubled and a result over 9 has
            // 9 taken off; for example, 7 becomes 14 and then 5.
            if (doubleDigit) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubleDigit = !doubleDigit;
        }
        return sum % 10 == 0;
    }
}
