package com.rennemex.jfpalpay_v2_ui.pay;

import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.request.RequestListener;
import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;

public class PayResponseCallback extends RequestListener {
    public final PayCallStateListener _lis;

    public final PayManager _manager;

    public PayResponseCallback(PayManager mana, PayCallStateListener lis) {
        super();
        this._manager = mana;
        this._lis = lis;

    }

    @Override
    public void onSuccess(ResponseBuilder ret) {
        this._lis.workCall(ret);
    }

    @Override
    public void onFailure(ResponseBuilder ret) {
        this._lis.workCall(ret);
    }
}
