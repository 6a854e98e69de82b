/*
 * Base listener whose hooks all default to no-ops. onSuccess and onFailure forward to onResponse
 * and onError, so subclasses override either the raw pair or the pair beneath it.
 */
package com.rennemex.jfpalpay_v2_ui.request;

import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;

/**
 * SDK 请求结果监听：RequestCallback 把 OkHttp 的结果交给它
 */
public abstract class RequestListener {

    public void onSuccess(ResponseBuilder response) {
        onResponse(response);
    }

    public void onFailure(ResponseBuilder response) {
        onError(response);
    }

    public void onResponse(ResponseBuilder response) {
    }

    public void onError(ResponseBuilder response) {
    }
}
