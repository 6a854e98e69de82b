package com.rennemex.jfpalpay_v2_ui.pay;

import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;

/**
 * 把支付服务的返回交给调用方的 PayCallStateListener.workCall
 */
public class TransFlowDetailCallback extends PayResponseCallback {

    /**
     * Defines only a constructor; every reply is handled by PayResponseCallback with the manager
     * and listener given.
     */
    public TransFlowDetailCallback(PayManager manager, PayCallStateListener listener) {
        super(manager, listener);
    }
}
