/*
 * Handles pay request results for NoCardSwiperActivity. A NoCardInfo code of OPQ84 posts a message
 * to the activity's handler while the activity is live, and 0000 opens SuccessActivity with the
 * parsed data. An error response that still reports success takes that same success path, and
 * every other result is ignored here.
 */
package com.rennemex.jfpalpay_v2_ex_ui.nocard;

import com.rennemex.jfpalpay_v2_ui.bean.NoCardInfo;
import com.rennemex.jfpalpay_v2_ui.bean.SDKPayInfo2;
import com.rennemex.jfpalpay_v2_ui.request.RequestListener;
import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;
import com.rennemex.jfpalpay_v2_ui.request.parser.ResponseParser;

public class NoCardPayCallback extends RequestListener {
    public final NoCardSwiperActivity activity;

    public NoCardPayCallback(NoCardSwiperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseBuilder response) {
        NoCardInfo nocardInfo = new NoCardInfo(response);
        // The destroyed check keeps a message from being posted to a screen that has already been
        // torn down.
        if (nocardInfo.getCode().equals("OPQ84") && !NoCardSwiperActivity.isDestroyed(activity)) {
            this.activity.handler.obtainMessage(0, new String[]{"0x2A3", ""}).sendToTarget();
        } else if (nocardInfo.getCode().equals("0000")) {
            SDKPayInfo2 sdkPayInfo = new SDKPayInfo2();
            // ResponseParser turns the raw data into the content that SDKPayInfo2 carries to the
            // success screen.
            sdkPayInfo.setData(new ResponseParser().parse(response.getData()));
            NoCardSwiperActivity.finishWithPayResult(activity, sdkPayInfo, response);
        }
    }

    @Override
    public void onError(ResponseBuilder response) {
        if (response.isSuccess()) {
            SDKPayInfo2 sdkPayInfo = new SDKPayInfo2();
            sdkPayInfo.setData(new ResponseParser().parse(response.getData()));
            NoCardSwiperActivity.finishWithPayResult(activity, sdkPayInfo, response);
        }
    }
}
