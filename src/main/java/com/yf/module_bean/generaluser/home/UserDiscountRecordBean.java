/*
 * One page of coupon usage records with its paging block. For example, M of 2 and TP of 3 means
 * one more page remains after this one.
 */
package com.yf.module_bean.generaluser.home;

import java.util.List;

/**
 * 优惠券使用记录，分页：PARAM.M 当前页，PARAM.TP 总页数
 */
public class UserDiscountRecordBean {

    public PARAMBean PARAM;
    public List<CouponDetailListBean> couponDetailList;

    public PARAMBean getPARAM() {
        return PARAM;
    }

    public List<CouponDetailListBean> getCouponDetailList() {
        return couponDetailList;
    }

    public static class PARAMBean {
        public int M;
        public int TP;

        public int getM() {
            return M;
        }

        public int getTP() {
            return TP;
        }
    }

    /**
     * Entries expose public fields only, with no getters.
     */
    public static class CouponDetailListBean {
        public String couponName;
        public long amount;         // 抵扣金额（分）
        public String useTime;      // 使用时间
    }
}
