/*
 * VIP status as three ints read through getters; no state logic lives here, so the caller
 * interprets state.
 */
package com.yf.module_bean.generaluser.home;

/**
 * 我的VIP：状态（11 已过期，2 购买中）、剩余天数和购买金额（分）
 */
public class MyVipBean {

    public int state;
    public int remainingDay;
    public int amout;

    public int getState() {
        return state;
    }

    public int getRemainingDay() {
        return remainingDay;
    }

    public int getAmout() {
        return amout;
    }
}
