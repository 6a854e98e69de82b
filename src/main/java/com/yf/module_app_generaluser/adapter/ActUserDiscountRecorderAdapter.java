/*
 * Binds each coupon-use record to act_user_discount_recorder_item. Each row shows the coupon name,
 * the deducted amount formatted by DataTool.currencyFormat, and the time of use.
 */
package com.yf.module_app_generaluser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.generaluser.home.UserDiscountRecordBean;

/**
 * 卡券使用记录：名称、抵扣金额（元）和使用时间
 */
public class ActUserDiscountRecorderAdapter extends BaseQuickAdapter<UserDiscountRecordBean.CouponDetailListBean, BaseViewHolder> {

    public ActUserDiscountRecorderAdapter() {
        super(R.layout.act_user_discount_recorder_item);
    }

    @Override
    public void convert(BaseViewHolder helper, UserDiscountRecordBean.CouponDetailListBean item) {
        helper.setText(R.id.tv_discount_record_name, StringUtils.nullStrToEmpty(item.couponName));
        // A minus sign is placed before whatever currencyFormat returns, so the row reads as a
        // deduction.
        helper.setText(R.id.tv_discount_record_amount, "-" + DataTool.currencyFormat("" + item.amount));
        helper.setText(R.id.tv_discount_record_time, StringUtils.nullStrToEmpty(item.useTime));
    }
}
