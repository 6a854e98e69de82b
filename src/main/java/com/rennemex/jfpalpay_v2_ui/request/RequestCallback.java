/*
 * OkHttp callback that turns a network failure or a response body into a ResponseBuilder and
 * passes it to the RequestListener. It keeps every argument of the original postJson call. On a
 * timed-out "pay_00" request it can repost through the same ApiClient, spending one unit of the
 * shared static retry count. The HTTP status code is not checked, so only the body content decides
 * between success and failure.
 */
package com.rennemex.jfpalpay_v2_ui.request;

import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;
import com.rennemex.jfpalpay_v2_ui.util.Logger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;
import java.net.SocketTimeoutException;

public class RequestCallback implements Callback {

    public final Object tag;
    public final RequestListener callback;
    public final String url;
    public final String bizCode;
    public final String content;
    public final ResultCodes errorCode;
    public final ApiClient client;

    public RequestCallback(ApiClient client, Object tag, RequestListener callback, String url, String bizCode, String content, ResultCodes errorCode) {
        this.client = client;
        this.tag = tag;
        this.callback = callback;
        this.url = url;
        this.bizCode = bizCode;
        this.content = content;
        this.errorCode = errorCode;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // a timed-out payment request is sent again while retries remain
        if (e instanceof SocketTimeoutException && tag != null && tag.equals("pay_00") && ApiClient.decrementRetries() > 0) {
            // The listener gets an SDK15 failure for every retry, so it can see several failures
            // before the final result.
            ResponseBuilder builder = new ResponseBuilder(ResultCodes.SDK15);
            callback.onFailure(builder);
            client.postJson(url, bizCode, tag, content, errorCode, callback);
            return;
        }

        // Other failures, and timeouts with no retries left, report the caller's errorCode tagged
        // with bizCode.
        Logger.error("net error：%s", e.getMessage());
        ResponseBuilder builder = new ResponseBuilder(errorCode);
        builder.setBizCode(bizCode);
        callback.onFailure(builder);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            String strBuf = response.body().string();
            // Bodies of two characters or fewer, such as "{}", count as empty and fall to SDK13.
            if (strBuf != null && strBuf.length() > 2) {
                ResponseBuilder builder = new ResponseBuilder(strBuf);
                builder.setBizCode(bizCode);
                if (builder.isSuccess()) {
                    callback.onSuccess(builder);
                } else {
                    callback.onFailure(builder);
                }

            } else {
                // Throwing sends empty bodies into the same SDK13 path as any other exception
                // raised in this block.
                throw new Exception();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ResponseBuilder builder = new ResponseBuilder(ResultCodes.SDK13);
            builder.setBizCode(bizCode);
            callback.onFailure(builder);
        }
    }

}
