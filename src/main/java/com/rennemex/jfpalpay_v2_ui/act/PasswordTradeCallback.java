/*
 * Receives the cardPay reply for PasswordActivity and always dismisses its loading dialog first. A
 * 0000 data code stores the parsed data on the activity's SDKPayInfo2 and moves on to
 * HandSignActivity. Any other reply, or a failed request, ends the page with a result for the app.
 */
package com.rennemex.jfpalpay_v2_ui.act;

import android.content.Intent;

import com.rennemex.jfpalpay_v2_ui.bean.SDKPayInfo2;
import com.rennemex.jfpalpay_v2_ui.request.RequestListener;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;
import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;
import com.rennemex.jfpalpay_v2_ui.request.parser.ResponseParser;

/**
 * 刷卡消费的结果：成功（data.code 0000）去签名；被拒（如密码错误）把支付服务的返回交回 App；请求失败交回错误码
 */
public class PasswordTradeCallback extends RequestListener {
    public final PasswordActivity activity;

    public PasswordTradeCallback(PasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseBuilder response) {
        activity.dismissLoading();
        if (!"0000".equals(response.getDataCode())) {
            // The rejected response body goes back, so the service's code and msg reach the app.
            activity.finishWithResult(ResultCodes.SDK00.getCode(), response.build());
            return;
        }
        SDKPayInfo2 info2 = PasswordActivity.getPayInfo(activity);
        info2.setData(new ResponseParser().parse(response.getData()));
        Intent intent = new Intent(activity, HandSignActivity.class);
        intent.putExtra("com.rennemex.jfpalpay.payModel", info2);
        // 签名页（及其后的签购单）替本页给出结果
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        activity.startActivity(intent);
        // Finishing right away lets the forwarded result come from the signature page.
        activity.finish();
    }

    @Override
    public void onError(ResponseBuilder response) {
        activity.dismissLoading();
        activity.finishWithResult(ResultCodes.SDK11);
    }
}
