/*
 * Before passing the reply on, copies the keyboard and offsets arrays from data into the manager's
 * current SDKPayInfo2. Nothing is copied when there is no current info2.
 */
package com.rennemex.jfpalpay_v2_ui.pay;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.bean.KeyboardInfo;
import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;

import org.json.JSONObject;

import java.util.List;

/**
 * 预授权的返回：记下支付服务下发的乱序键盘和密码偏移（data 中的 keyboard、offsets），再交给调用方的 PayCallStateListener.workCall
 */
public class OrderAuthCallback extends PayResponseCallback {

    public OrderAuthCallback(PayManager manager, PayCallStateListener listener) {
        super(manager, listener);
    }

    @Override
    public void onSuccess(ResponseBuilder ret) {
        try {
            JSONObject data = new JSONObject(ret.getData());
            // Offsets are read only when keyboard is present. If keyboard exists but offsets is
            // missing, getJSONArray throws after keyboardData has already been set.
            if (manager.info2 != null && data.has("keyboard")) {
                manager.info2.keyboardData = new Gson().fromJson(data.getJSONArray("keyboard").toString(), new TypeToken<List<KeyboardInfo>>() {
                }.getType());
                manager.info2.passwordOffsets = new Gson().fromJson(data.getJSONArray("offsets").toString(), String[].class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Parse failures are only logged, so this still runs and the caller sees the reply even
        // without keyboard data.
        super.onSuccess(ret);
    }
}
