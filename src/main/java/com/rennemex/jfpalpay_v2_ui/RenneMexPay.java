package com.rennemex.jfpalpay_v2_ui;

import android.content.Context;

/**
 * SDK入口
 */
public class RenneMexPay {
    private static final RenneMexPay instance = new RenneMexPay();

    public Context context;
    public RennemexEnvironment environment;

    public static RenneMexPay getInstance() {
        return instance;
    }

    public void init(Context context, RennemexEnvironment environment) {
        this.context = context.getApplicationContext();
        this.environment = environment;
    }
}
