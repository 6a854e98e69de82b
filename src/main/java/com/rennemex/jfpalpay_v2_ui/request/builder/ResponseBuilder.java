/*
 * Wraps either a payment-service reply or a local ResultCodes failure. It exposes the top-level
 * fields and the business code inside data, and rebuilds the JSON with bizCode for the App.
 */
package com.rennemex.jfpalpay_v2_ui.request.builder;

import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付服务返回：{code, msg, data}；code 为 0000 表示请求成功，业务结果在 data 中
 */
public class ResponseBuilder {
    public String code;
    public String msg;
    public String data;
    public String bizCode;

    public ResponseBuilder(ResultCodes codes) {
        // Stores the constant's name, such as SDK13, rather than its code, so isSuccess is false
        // for every local result, SDK00 included.
        this.code = codes.name();
        this.msg = codes.getMsg();
    }

    public ResponseBuilder(String json) throws JSONException {
        JSONObject obj = new JSONObject(json);
        this.code = obj.optString("code");
        this.msg = obj.optString("msg");
        // data keeps its JSON text whether it holds an object, an array or a primitive, and stays
        // null when absent.
        this.data = obj.has("data") ? obj.get("data").toString() : null;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public boolean isSuccess() {
        return "0000".equals(code);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }

    /**
     * data 中的业务结果码（0000 为成功）
     */
    public String getDataCode() {
        // Null or non-object data yields an empty string, which never equals 0000.
        try {
            return new JSONObject(data).optString("code");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 转回 JSON 文本，随 Intent 交给结果页
     */
    public String build() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("code", code);
            obj.put("msg", msg);
            obj.put("bizCode", bizCode);
            if (data != null) {
                // Data that is not a JSON object throws here, and the whole result falls back to
                // {}.
                obj.put("data", new JSONObject(data));
            }
            return obj.toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
