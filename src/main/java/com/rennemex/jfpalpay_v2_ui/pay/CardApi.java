package com.rennemex.jfpalpay_v2_ui.pay;

/**
 * PayManager 提供的一组支付接口（方法见 PayManager）
 */
public interface CardApi {
}
