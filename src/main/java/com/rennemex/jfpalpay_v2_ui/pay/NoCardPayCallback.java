/*
 * Overrides the raw success and failure hooks, bypassing onResponse and onError. As a result,
 * every reply handed to onSuccess goes straight to workCall whatever its code.
 */
package com.rennemex.jfpalpay_v2_ui.pay;

import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;
import com.rennemex.jfpalpay_v2_ui.request.RequestListener;
import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;

/**
 * 无卡支付下单：成功时交给 workCall，失败时报网络异常
 */
public class NoCardPayCallback extends RequestListener {
    public final PayManager manager;
    public final PayCallStateListener listener;

    public NoCardPayCallback(PayManager manager, PayCallStateListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onSuccess(ResponseBuilder response) {
        listener.workCall(response);
    }

    @Override
    public void onFailure(ResponseBuilder response) {
        // Every failure becomes SDK11, and the failed response's own message is dropped.
        listener.onErrorStateCall(ResultCodes.SDK11);
    }
}
