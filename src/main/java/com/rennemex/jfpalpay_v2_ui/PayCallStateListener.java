package com.rennemex.jfpalpay_v2_ui;

import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;
import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;

/**
 * 支付状态回调：状态码（0x1A0 下单、0x1A5 就绪、0x2A1 读卡中、0x2A2 已读到卡（msg 为卡号）、0x2A3 等待付款 ...）、错误和服务返回
 */
public interface PayCallStateListener {

    void onStateCall(String state, String msg);

    void onErrorStateCall(ResultCodes codes);

    void workCall(ResponseBuilder response);
}
