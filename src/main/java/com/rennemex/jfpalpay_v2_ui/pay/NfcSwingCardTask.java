package com.rennemex.jfpalpay_v2_ui.pay;

import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;

import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.bean.SDKPayInfo2;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;

/**
 * NFC 读卡任务
 */
public class NfcSwingCardTask {

    /**
     * 0 可用，-1 设备没有 NFC
     */
    public int openNfc(Context context) {
        return NfcAdapter.getDefaultAdapter(context) == null ? -1 : 0;
    }

    public void disableNfc(Context context) {
    }

    public void readCard(Context context, Intent intent, SDKPayInfo2 info2, PayCallStateListener listener) {
        listener.onErrorStateCall(ResultCodes.SDK11);
    }
}
