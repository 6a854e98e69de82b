/*
 * Runnable that starts one NFC card trade. run converts the amount through the trade manager,
 * takes the tag from the intent, resets the manager's callback and then hands it the tag, amount,
 * pin, remark and listener. All inputs are final and set at construction, so each task runs with
 * exactly one set of values.
 */
package com.rennemex.jfpalpay_v2_dl.nfctask;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.util.Log;

import com.jfpaldl.contract.DLContract;

/**
 * nfc读卡交易任务
 */
public class NfcReadTask implements Runnable {
    public final NfcTradeManager tradeManager;

    public final String amount;
    public final String pin;
    public final Intent intent;

    public final String remark;

    public final DLContract.NFCTaskImpl.NfcListener listener;
    /**
     * @param tradeManager 交易管理器
     * @param amount       交易金额
     * @param pin          密码
     * @param intent       携带nfc标签的intent
     * @param remark       附加信息
     * @param listener     结果回调
     */
    public NfcReadTask(NfcTradeManager tradeManager, String amount, String pin, Intent intent
            , String remark, DLContract.NFCTaskImpl.NfcListener listener) {
        this.tradeManager = tradeManager;
        this.amount = amount;
        this.pin = pin;
        this.intent = intent;
        this.remark = remark;
        this.listener = listener;
    }
    @Override
    public void run() {
        String amountStr = tradeManager.convertMoneyTo12(amount);
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);             //判断是否为nfc卡

        // If the intent carries no tag or no callback is set, run does nothing and the listener is
        // never called.
        if(tag != null) {
            if (tradeManager.callback != null) {
                Log.e("nfcReadCard","start");
                // The reset comes before each trade so that the callback starts the trade from a
                // fresh state.
                tradeManager.callback.reset();
                tradeManager.callback.nfcTrade(tag, amountStr,
                        pin, remark, listener);
            }
        }
    }
}
