/*
 * Coupon list response; the nested coupon entries expose public fields only, with no getters,
 * unlike the outer class.
 */
package com.yf.module_bean.generaluser.home;

import java.util.List;

/**
 * 优惠券列表
 */
public class UserDiscountCouponBean {

    public List<CouponListBean> couponList;

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public static class CouponListBean {
        public String couponName;
        public long amount;         // 面额（分）
        public String endTime;      // 有效期至
    }
}
