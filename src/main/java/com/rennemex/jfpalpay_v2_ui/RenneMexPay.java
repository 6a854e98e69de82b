/*
 * Process-wide entry point: one eagerly created instance owns one PayManager, and every method
 * delegates to it, so all payment pages share the same payment state. init keeps the application
 * context and the environment, but gives PayManager the context as passed in.
 */
package com.rennemex.jfpalpay_v2_ui;

import android.content.Context;

import com.rennemex.jfpalpay_v2_ui.pay.PayManager;
import com.rennemex.jfpalpay_v2_ui.request.RequestListener;

/**
 * SDK入口
 */
public class RenneMexPay {
    private static final RenneMexPay instance = new RenneMexPay();

    public Context context;
    public RennemexEnvironment environment;
    /**
     * Final, so destroy does not replace it, and later calls reuse the same object.
     */
    public final PayManager payManager = new PayManager();

    public static RenneMexPay getInstance() {
        return instance;
    }

    public void init(Context context, RennemexEnvironment environment) {
        this.context = context.getApplicationContext();
        this.environment = environment;
        payManager.init(context, environment);
    }

    public void setConnectTimeout(int readTimeout, int writeTimeout, int retries) {
        payManager.setConnectTimeout(readTimeout, writeTimeout, retries);
    }

    public void orderAuth(Context context, PayInfo payInfo, PayCallStateListener listener) {
        payManager.orderAuth(context, payInfo, listener);
    }

    public void connect(Context context, PayInfo payInfo, PayCallStateListener listener) {
        payManager.connect(context, payInfo, listener);
    }

    public void noCardPay(Context context, PayInfo payInfo, PayCallStateListener listener) {
        payManager.noCardPay(context, payInfo, listener);
    }

    public void qrPayResult(PayInfo payInfo, RequestListener callBack) {
        payManager.qrPayResult(payInfo, callBack);
    }

    public void destroy() {
        payManager.destroy();
    }
}
