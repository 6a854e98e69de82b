/*
 * Holds only the order id returned when a VIP order is created.
 */
package com.yf.module_bean.generaluser.home;

/**
 * VIP 独立订单：订单号交给购买确认页
 */
public class UpdateVipBean {
    public String orderCustomerId;

    public String getOrderCustomerId() {
        return orderCustomerId;
    }
}
