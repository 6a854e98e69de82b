/*
 * Sends JSON POST requests asynchronously over OkHttp and builds the request payloads, which wrap
 * a signed and encrypted body with client metadata. Timeouts and the retry count are static, so
 * they are shared by every instance; setTimeouts changes the short timeouts and retry count, and
 * applyTimeouts rebuilds httpClient from the kept builder. A request tagged "pay_00" switches the
 * client to the short timeouts before it is sent. Each call is handed to a RequestCallback that
 * holds all the arguments, so a timed-out payment can be posted again through the same client.
 * Both payload builders take the signature, the encrypted body and the key from the native support
 * singleton.
 */
package com.rennemex.jfpalpay_v2_ui.request;

import android.os.Build;

import com.dianshua.paysdk.jni.DSSDKNativeSupport;
import com.rennemex.jfpalpay_v2_ui.bean.SDKPayInfo2;
import com.rennemex.jfpalpay_v2_ui.util.Logger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {

    /**
     * Retry budget shared by every client; only payment requests that time out consume it.
     */
    public static int remainingRetries = 0;

    /**
     * Post-decrement returns the value before it drops. For example, from 2 the calls return 2
     * (now 1), then 1 (now 0), then 0, so a caller that retries while the result is above 0
     * resends twice.
     */
    public static int decrementRetries() {
        return remainingRetries--;
    }

    /**
     * All timeout values are in milliseconds; the short pair applies only to payment requests.
     */
    public static int readTimeout = 30000;
    public static int writeTimeout = 30000;
    public static int connectTimeout = 30000;
    public static int shortReadTimeout = 20000;
    public static int shortWriteTimeout = 20000;

    /**
     * Arguments are in seconds: read=15, write=10 gives 15000 and 10000 ms. The short timeouts
     * change only when both are positive, but the retry count is always overwritten.
     */
    public void setTimeouts(int read, int write, int retries) {
        if (read > 0 && write > 0) {
            shortReadTimeout = read * 1000;
            shortWriteTimeout = write * 1000;
        }

        remainingRetries = retries;
    }

    public final String contentType = "application/json; charset=utf-8";
    public OkHttpClient.Builder clientBuilder;
    public OkHttpClient httpClient;


    /**
     * OkHttp clients are immutable, so the builder is updated and a new httpClient is built. The
     * Boolean is auto-unboxed and must not be null.
     */
    private void applyTimeouts(Boolean isShort) {
        clientBuilder.readTimeout(isShort ? shortReadTimeout : readTimeout, TimeUnit.MILLISECONDS);
        clientBuilder.writeTimeout(isShort ? shortWriteTimeout : writeTimeout, TimeUnit.MILLISECONDS);
        clientBuilder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        httpClient = clientBuilder.build();
    }

    public ApiClient() {
        clientBuilder = new OkHttpClient.Builder();
        applyTimeouts(false);
    }


    /**
     * Passes a null tag, so these requests never get short timeouts or timeout retries.
     */
    public final void postJson(String url, String bizCode, String content, ResultCodes errorCode, RequestListener callback) {
        postJson(url, bizCode, null, content, errorCode, callback);
    }

    public final void postJson(String url, String bizCode, Object tag, String content, ResultCodes errorCode, RequestListener callback) {
        Logger.debug("url->%s  content ->%s", url, content);

        if (tag != null && tag.equals("pay_00")) {
            //payrequest
            applyTimeouts(true);
        }

        // The same JSON content type is used for the Accept header and for the body.
        Request request = new Request.Builder().url(url).addHeader("Accept", contentType).post(RequestBody.create(MediaType.parse(contentType), content)).build();
        // enqueue returns at once, and the result arrives later on an OkHttp thread. All arguments
        // are kept in the callback so that it can repost the identical request.
        httpClient.newCall(request).enqueue(new RequestCallback(this, tag, callback, url, bizCode, content, errorCode));
    }


    public final HashMap<String, Object> buildSdkParams(String orgCode, String bizCode) {
        HashMap<String, Object> sdkInfo = new HashMap<String, Object>();
        sdkInfo.put("mobileUUID", "0000000000000000");
        sdkInfo.put("sdkVersion", "1.2.6");
        sdkInfo.put("sdkSystemType", "Android" + "_" + Build.VERSION.RELEASE);

        HashMap<String, Object> sdkParams = new HashMap<String, Object>();
        sdkParams.put("appCode", "SJ_01");
        sdkParams.put("appVersion", "2.0");
        sdkParams.put("orgCode", orgCode);
        sdkParams.put("clientType", "0");
        sdkParams.put("bizCode", bizCode);
        sdkParams.put("sdkInfo", sdkInfo);
        sdkParams.put("proSource", "INNER");
        // The format yields a 14-digit local time, year first down to seconds.
        sdkParams.put("timestemp", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));

        return sdkParams;
    }

    /**
     * The body is serialized once, so the signature and the encryption cover the same string.
     */
    public final String buildEncryptedBody(JSONObject body, HashMap<String, Object> params) throws JSONException {
        JSONObject obj = new JSONObject();
        String tempBody = body.toString();

        String sign = DSSDKNativeSupport.getInstance().getSignStr(tempBody);
        String encryptBody = DSSDKNativeSupport.getInstance().getEncryptContent(tempBody);
        String aesKey = DSSDKNativeSupport.getInstance().getKey();

        obj.put("sign", sign);
        obj.put("aesKey", aesKey);
        obj.put("body", encryptBody);

        // Params are added after sign, aesKey and body, so a param with one of those keys replaces
        // it. Nested HashMaps one level deep become JSONObjects, and deeper values are put as they
        // are.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value;
            if (entry.getValue() instanceof HashMap) {
                value = new JSONObject();
                for (Map.Entry<String, Object> subEntry : ((HashMap<String, Object>) entry.getValue()).entrySet()) {
                    ((JSONObject) value).put(subEntry.getKey(), subEntry.getValue());
                }

            } else {
                value = entry.getValue();
            }

            obj.put(entry.getKey(), value);
        }
        return obj.toString();
    }

    /**
     * The body is signed and encrypted as given. Origin and device fields come from payInfo2, so
     * its org info must be non-null.
     */
    public final String buildSignedPayload(SDKPayInfo2 payInfo2, String body, String bizCode) throws JSONException {
        JSONObject obj = new JSONObject();
        String sign = DSSDKNativeSupport.getInstance().getSignStr(body);
        String encryptBody = DSSDKNativeSupport.getInstance().getEncryptContent(body);
        String aesKey = DSSDKNativeSupport.getInstance().getKey();
        obj.put("sign", sign);
        obj.put("aesKey", aesKey);
        obj.put("body", encryptBody);
        obj.put("clientType", "0");
        obj.put("appCode", "SJ_01");
        obj.put("appVersion", "2.0");
        obj.put("bizCode", bizCode);
        obj.put("proSource", payInfo2.getOrgInfo().getProSource());
        obj.put("timestamp", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        obj.put("orgCode", payInfo2.getOrgInfo().getOrgCode());

        JSONObject sdkInfo = new JSONObject();
        sdkInfo.put("sdkVersion", "1.2.6");
        sdkInfo.put("sdkSystemType", "Android_" + Build.VERSION.RELEASE);
        sdkInfo.put("mobileUUID", payInfo2.getMobileUuid());

        obj.put("sdkInfo", sdkInfo);

        return obj.toString();
    }

}
