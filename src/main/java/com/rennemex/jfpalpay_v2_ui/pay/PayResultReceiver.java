/*
 * Forwards the state and msg extras of each received broadcast to the manager's current
 * callStateListener. When no listener is set, the broadcast is dropped.
 */
package com.rennemex.jfpalpay_v2_ui.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 支付结果广播（com.rennemex.jfpalpay.pay.result，state、msg）交给当前的状态监听
 */
public class PayResultReceiver extends BroadcastReceiver {
    public final PayManager manager;

    public PayResultReceiver(PayManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The listener is read at delivery time, so replacing it redirects later broadcasts.
        if (manager.callStateListener != null) {
            manager.callStateListener.onStateCall(intent.getStringExtra("state"), intent.getStringExtra("msg"));
        }
    }
}
