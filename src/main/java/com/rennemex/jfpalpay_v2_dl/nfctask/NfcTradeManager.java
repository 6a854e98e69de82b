/*
 * Holds the plugin's NFC task and pads amounts to a 12-digit field.
 */
package com.rennemex.jfpalpay_v2_dl.nfctask;

import com.jfpaldl.contract.DLContract;

/**
 * NFC 交易管理：callback 为插件的 NFC 读卡任务
 */
public class NfcTradeManager {
    public DLContract.NFCTaskImpl callback;

    public NfcTradeManager(DLContract.NFCTaskImpl callback) {
        this.callback = callback;
    }

    /**
     * 金额（分）转为 12 位：1234 → 000000001234
     */
    public String convertMoneyTo12(String amount) {
        // Non-numeric or null input throws NumberFormatException, and amounts longer than 12
        // digits are not truncated.
        return String.format("%012d", Long.parseLong(amount));
    }
}
