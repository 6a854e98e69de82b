/*
 * Wraps an NfcTradeManager for NFC card reads. openNfc routes tag intents to the foreground
 * activity, readCard runs an NfcReadTask on a new thread, and disableNfc removes the routing. Both
 * openNfc and disableNfc cast the context to Activity.
 */
package com.rennemex.jfpalpay_v2_ui.pay;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;

import com.jfpaldl.contract.DLContract;
import com.rennemex.jfpalpay_v2_dl.nfctask.NfcReadTask;
import com.rennemex.jfpalpay_v2_dl.nfctask.NfcTradeManager;
import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.bean.SDKPayInfo2;

import java.util.Map;

/**
 * NFC 读卡任务：页面在前台时接收贴卡（onNewIntent），在后台线程读卡，读到卡号后报 0x2A2
 */
public class NfcSwingCardTask {
    public final NfcTradeManager tradeManager;

    public NfcSwingCardTask(NfcTradeManager tradeManager) {
        this.tradeManager = tradeManager;
    }

    /**
     * 0 可用，-1 设备没有 NFC
     */
    public int openNfc(Context context) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        if (adapter == null) {
            return -1;
        }
        // SINGLE_TOP with the activity's own class delivers the tag intent to the existing
        // instance instead of creating a new one.
        Intent intent = new Intent(context, context.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.enableForegroundDispatch((Activity) context, PendingIntent.getActivity(context, 0, intent, 0), null, null);
        return 0;
    }

    public void disableNfc(Context context) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        if (adapter != null) {
            adapter.disableForegroundDispatch((Activity) context);
        }
    }

    public void readCard(Context context, Intent intent, final SDKPayInfo2 info2, final PayCallStateListener listener) {
        // A new thread per call keeps the read off the calling thread. The card map's cardNo is
        // written into info2 before the listener is told, so listeners can read it there as well.
        new Thread(new NfcReadTask(tradeManager, info2.amount, "", intent, info2.getPayInfo().getSysOrderId(), new DLContract.NFCTaskImpl.NfcListener() {
            @Override
            public void onNfcCard(Map<String, String> card) {
                info2.cardNo = card.get("cardNo");
                listener.onStateCall("0x2A2", info2.cardNo);
            }
        })).start();
    }
}
