/*
 * Singleton that builds and sends every payment-service request. Most methods assemble a body from
 * orderBody plus extras and call post, where ApiClient signs the payload and posts it to the pay
 * or upload URL. executeTask instead builds its own head and encrypted body. Listeners are wrapped
 * by onMain, while local build failures reach the unwrapped listener with SDK13 on the calling
 * thread.
 */
package com.rennemex.jfpalpay_v2_ui.request;

import com.rennemex.jfpalpay_v2_ui.PayInfo;
import com.rennemex.jfpalpay_v2_ui.RenneMexPay;
import com.rennemex.jfpalpay_v2_ui.bean.SDKPayInfo2;
import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付服务请求：每个业务一个 bizCode，报文由 ApiClient 签名加密后发往环境的支付地址
 */
public class RequestManager {
    /**
     * Created eagerly, so getInstance never returns null and every caller shares one ApiClient.
     */
    private static final RequestManager instance = new RequestManager();

    public final ApiClient client = new ApiClient();

    public static RequestManager getInstance() {
        return instance;
    }

    /**
     * 支付地址：环境中的地址，系统属性 rennemex.payURL 可指向本机的支付服务
     */
    public String getPayURL() {
        // When the system property is set, it takes precedence over the environment's URL. The
        // environment is still queried on every call, because the default argument is evaluated
        // first.
        return System.getProperty("rennemex.payURL", RenneMexPay.getInstance().environment.getPayURL());
    }

    /**
     * 上传地址（签名）：环境中的地址，系统属性 rennemex.uploadURL 可指向本机的上传服务
     */
    public String getUploadURL() {
        return System.getProperty("rennemex.uploadURL", RenneMexPay.getInstance().environment.getUploadURL());
    }

    /**
     * 监听在 UI 线程上收到结果
     */
    private RequestListener onMain(final RequestListener listener) {
        // Creates one main-looper Handler per wrapped listener. Callbacks that arrive through the
        // wrapper are posted to it, so the original listener runs on the UI thread whatever thread
        // ApiClient uses. The listener's own onSuccess then reaches onResponse as usual.
        final Handler main = new Handler(Looper.getMainLooper());
        return new RequestListener() {
            @Override
            public void onSuccess(final ResponseBuilder response) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(response);
                    }
                });
            }

            @Override
            public void onFailure(final ResponseBuilder response) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure(response);
                    }
                });
            }
        };
    }

    private void post(SDKPayInfo2 info2, String bizCode, Object tag, Map<String, Object> body, RequestListener listener) {
        post(getPayURL(), info2, bizCode, tag, body, listener);
    }

    /**
     * Any exception while building the signed payload or starting the post becomes SDK13. That
     * result goes synchronously to the unwrapped listener, not through onMain.
     */
    private void post(String url, SDKPayInfo2 info2, String bizCode, Object tag, Map<String, Object> body, RequestListener listener) {
        try {
            String content = client.buildSignedPayload(info2, new JSONObject(body).toString(), bizCode);
            client.postJson(url, bizCode, tag, content, ResultCodes.SDK11, onMain(listener));
        } catch (Exception e) {
            listener.onFailure(new ResponseBuilder(ResultCodes.SDK13));
        }
    }

    /**
     * Collects the order fields most requests share. payInfo must be set, because the caller's
     * fields come from it. transLogNo and transType come from info2 and are null if never set.
     */
    private Map<String, Object> orderBody(SDKPayInfo2 info2) {
        PayInfo payInfo = info2.getPayInfo();
        Map<String, Object> body = new HashMap<>();
        body.put("sysOrderId", payInfo.getSysOrderId());
        body.put("merchantCode", payInfo.getMerchantCode());
        body.put("amount", payInfo.getAmount());
        body.put("payType", payInfo.getPayType());
        body.put("authCode", payInfo.getAuthCode());
        body.put("transLogNo", info2.transLogNo);
        body.put("transType", info2.transType);
        return body;
    }

    public void trade(SDKPayInfo2 info2, Object tag, RequestListener listener) {
        post(info2, "trade", tag, orderBody(info2), listener);
    }

    /**
     * 刷卡消费（transType 1）：卡号和密码（每一位为按键位置加偏移，逗号分隔）
     */
    public void cardPay(SDKPayInfo2 info2, String pin, RequestListener listener) {
        // Sets transType to 1 on info2 itself before orderBody reads it, so the change remains on
        // info2 after the call.
        info2.setTransType("1");
        Map<String, Object> body = orderBody(info2);
        body.put("cardNo", info2.cardNo);
        body.put("pin", pin);
        post(info2, "trade", null, body, listener);
    }

    /**
     * 上传签名（Base64 的 PNG）
     */
    public void uploadSignature(SDKPayInfo2 info2, String sign, RequestListener listener) {
        Map<String, Object> body = orderBody(info2);
        body.put("sign", sign);
        // This is the only request sent to the upload URL rather than the pay URL.
        post(getUploadURL(), info2, "uploadSignature", null, body, listener);
    }

    /**
     * 查询交易结果（签购单）
     */
    public void queryPayResult(SDKPayInfo2 info2, RequestListener listener) {
        post(info2, "queryPayResult", null, orderBody(info2), listener);
    }

    public void noCardPay(SDKPayInfo2 info2, Object tag, String bizCode, RequestListener listener) {
        post(info2, bizCode, tag, orderBody(info2), listener);
    }

    public void unionQRPay(SDKPayInfo2 info2, Object tag, RequestListener listener) {
        post(info2, "unionQRPay", tag, orderBody(info2), listener);
    }

    /**
     * Needs only a PayInfo: a throwaway SDKPayInfo2 wraps it for signing, and the body carries
     * just sysOrderId.
     */
    public void qrPayResult(PayInfo payInfo, RequestListener listener) {
        SDKPayInfo2 info2 = new SDKPayInfo2();
        info2.setPayInfo(payInfo);
        Map<String, Object> body = new HashMap<>();
        body.put("sysOrderId", payInfo.getSysOrderId());
        post(info2, "qrPayResult", null, body, listener);
    }

    public void withdrawals(SDKPayInfo2 info2, Object tag, RequestListener listener) {
        post(info2, "withdrawals", tag, orderBody(info2), listener);
    }

    public void withdrawalsT1(SDKPayInfo2 info2, Object tag, RequestListener listener) {
        post(info2, "withdrawalsT1", tag, orderBody(info2), listener);
    }

    public void queryWithdrawalsAccount(SDKPayInfo2 info2, Object tag, RequestListener listener) {
        post(info2, "queryWithdrawalsAccount", tag, orderBody(info2), listener);
    }

    public void queryAccountMoney(SDKPayInfo2 info2, Object tag, RequestListener listener) {
        post(info2, "queryAccountMoney", tag, orderBody(info2), listener);
    }

    public void getTransFlow(HashMap<String, Object> params, Object tag, RequestListener listener) {
        // Goes through executeTask with an empty head map, so buildSdkParams receives a null
        // orgCode and nothing is merged over its head.
        executeTask("getTransFlow", new HashMap<String, Object>(), params, listener);
    }

    public void getTransFlowDetail(HashMap<String, Object> params, Object tag, RequestListener listener) {
        executeTask("getTransFlowDetail", new HashMap<String, Object>(), params, listener);
    }

    /**
     * 任意业务：head 中的参数并入报文头
     */
    public void executeTask(String bizCode, HashMap<String, Object> headParams, HashMap<String, Object> params, RequestListener listener) {
        try {
            // Head params are merged after the SDK defaults, so any caller-supplied key overrides
            // the value buildSdkParams put there.
            HashMap<String, Object> head = client.buildSdkParams((String) headParams.get("orgCode"), bizCode);
            head.putAll(headParams);
            // Unlike post, the body is encrypted by buildEncryptedBody instead of being signed
            // with an SDKPayInfo2, and no tag is passed.
            client.postJson(getPayURL(), bizCode, client.buildEncryptedBody(new JSONObject(params), head), ResultCodes.SDK11, onMain(listener));
        } catch (Exception e) {
            listener.onFailure(new ResponseBuilder(ResultCodes.SDK13));
        }
    }
}
