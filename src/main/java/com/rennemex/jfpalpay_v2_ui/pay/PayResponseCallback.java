/*
 * Forwards success and failure alike to the listener's workCall with the unchanged response, so
 * the listener must tell the outcomes apart itself. It must be non-null, since neither path checks
 * it.
 */
package com.rennemex.jfpalpay_v2_ui.pay;

import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.request.RequestListener;
import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;

public class PayResponseCallback extends RequestListener {
    public final PayCallStateListener listener;

    public final PayManager manager;

    public PayResponseCallback(PayManager manager, PayCallStateListener listener) {
        super();
        this.manager = manager;
        this.listener = listener;

    }

    @Override
    public void onSuccess(ResponseBuilder ret) {
        this.listener.workCall(ret);
    }

    @Override
    public void onFailure(ResponseBuilder ret) {
        this.listener.workCall(ret);
    }
}
