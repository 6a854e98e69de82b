/*
 * Reacts to the signature upload. A data code of 0000 moves on to activity.queryResult, and any
 * other reply is handled like a transport error.
 */
package com.rennemex.jfpalpay_v2_ui.act;

import com.rennemex.jfpalpay_v2_ui.request.RequestListener;
import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;

/**
 * 签名上传的结果：成功后查询交易结果；失败时提示并清掉签名重签
 */
public class SignUploadCallback extends RequestListener {
    public final HandSignActivity activity;

    public SignUploadCallback(HandSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseBuilder response) {
        if ("0000".equals(response.getDataCode())) {
            activity.queryResult();
        } else {
            // Sending business failures through onError gives them the same closed loading state,
            // toast and cleared signature, so the user can sign again.
            onError(response);
        }
    }

    @Override
    public void onError(ResponseBuilder response) {
        HandSignActivity.closeLoading(activity);
        activity.showToast(response.getMsg());
        HandSignActivity.clearSignature(activity);
    }
}
