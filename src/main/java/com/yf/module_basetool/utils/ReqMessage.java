/*
 * Wraps request parameters in a HEAD/BODY envelope and turns it into JSON with Gson; HEAD holds
 * only the token saved in SharedPreferences.
 */
package com.yf.module_basetool.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.yf.module_basetool.constclass.CommonConst;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求报文：HEAD 带登录后保存的 TOKEN，BODY 为调用方的参数，转成 JSON 字符串后由 HttpApi 作为表单字段 REQ_MESSAGE 发送
 */
public class ReqMessage {

    public static final ReqMessage instance = new ReqMessage();

    public static ReqMessage getInstance() {
        return instance;
    }

    public String message(Map<String, Object> params, Context context) {
        Map<String, Object> head = new HashMap<>();
        // A missing token is sent as an empty string rather than left out.
        head.put("TOKEN", SPTool.getString(context, CommonConst.SP_Token, ""));
        Map<String, Object> message = new HashMap<>();
        message.put("HEAD", head);
        // params go in unchanged; a null map leaves BODY out, since Gson skips null values by
        // default.
        message.put("BODY", params);
        return new Gson().toJson(message);
    }
}
