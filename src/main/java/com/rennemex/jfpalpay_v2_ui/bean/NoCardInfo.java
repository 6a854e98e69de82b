/*
 * Holds a no-card payment's status, preferring the code and msg inside the reply's data over the
 * top-level ones.
 */
package com.rennemex.jfpalpay_v2_ui.bean;

import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 无卡（二维码）支付的状态：data 中的 code（OPQ84 等待付款，0000 已付款）
 */
public class NoCardInfo implements Serializable {
    public String code;
    public String msg;

    public NoCardInfo(ResponseBuilder response) {
        this.code = response.getCode();
        this.msg = response.getMsg();
        // If data cannot be parsed as a JSON object, the exception is ignored and the top-level
        // code and msg stay. Keys missing from data also fall back to them.
        try {
            JSONObject data = new JSONObject(response.getData());
            this.code = data.optString("code", code);
            this.msg = data.optString("msg", msg);
        } catch (Exception e) {
        }
    }

    public String getCode() {
        return code;
    }
}
