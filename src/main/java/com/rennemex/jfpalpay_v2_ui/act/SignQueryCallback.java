/*
 * Handles the reply to the result query sent after a signature upload. It closes the loading state
 * first, then either opens SuccessActivity with the parsed sales slip or hands the reply back
 * through HandSignActivity.
 */
package com.rennemex.jfpalpay_v2_ui.act;

import android.content.Intent;

import com.rennemex.jfpalpay_v2_ui.bean.SDKPayInfo2;
import com.rennemex.jfpalpay_v2_ui.request.RequestListener;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;
import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;
import com.rennemex.jfpalpay_v2_ui.request.parser.ResponseParser;

/**
 * 交易结果查询：已支付时带签名打开签购单（替签名页给出结果），否则把支付服务的返回交回 App
 */
public class SignQueryCallback extends RequestListener {
    public final HandSignActivity activity;

    public SignQueryCallback(HandSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseBuilder response) {
        HandSignActivity.closeLoading(activity);
        // Only a data code of 0000 counts as paid. Any other business code goes to deliverResult
        // with SDK00's code, including the empty string that getDataCode returns for unparsable
        // data.
        if (!"0000".equals(response.getDataCode())) {
            HandSignActivity.deliverResult(activity, ResultCodes.SDK00.getCode(), response.build());
            return;
        }
        SDKPayInfo2 info2 = HandSignActivity.getPayInfo(activity);
        info2.setData(new ResponseParser().parse(response.getData()));
        Intent intent = new Intent(activity, SuccessActivity.class);
        intent.putExtra("com.rennemex.jfpalpay.payModel", info2);
        intent.putExtra("com.rennemex.jfpalpay.response", response.build());
        // FORWARD_RESULT makes SuccessActivity answer whoever started this activity, which is why
        // this one finishes right after starting it.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onError(ResponseBuilder response) {
        HandSignActivity.closeLoading(activity);
        HandSignActivity.returnResult(activity, ResultCodes.SDK11.getCode(), response.build());
    }
}
