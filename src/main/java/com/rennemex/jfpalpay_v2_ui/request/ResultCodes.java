/*
 * Outcome codes and messages handed to the App. Several constants share code 0001 and differ only
 * in msg, so telling them apart needs the constant itself, not getCode.
 */
package com.rennemex.jfpalpay_v2_ui.request;

/**
 * SDK 结果码：code 为交给 App 的 com.rennemex.jfpalpay.msg 中的 code
 */
public enum ResultCodes {
    SDK00("0000", "交易成功"),
    SDK01("0002", "交易取消"),
    SDK11("0001", "网络异常"),
    SDK13("0001", "返回数据异常"),
    SDK15("0001", "请求超时"),
    SDK17("0001", "二维码显示失败");

    private final String code;
    private final String msg;

    ResultCodes(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
