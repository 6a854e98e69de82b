/*
 * Binds each coupon to act_user_discount_card_item. Each row shows the coupon name, the amount
 * formatted by DataTool.currencyFormat, and the end time after a fixed validity label.
 */
package com.yf.module_app_generaluser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.generaluser.home.UserDiscountCouponBean;

/**
 * 我的卡券：名称、面额（元）和有效期
 */
public class ActUserDiscountCardAdapter extends BaseQuickAdapter<UserDiscountCouponBean.CouponListBean, BaseViewHolder> {

    public ActUserDiscountCardAdapter() {
        super(R.layout.act_user_discount_card_item);
    }

    @Override
    public void convert(BaseViewHolder helper, UserDiscountCouponBean.CouponListBean item) {
        helper.setText(R.id.tv_discount_card_name, StringUtils.nullStrToEmpty(item.couponName));
        // Concatenating with an empty string turns the amount into text, whatever its type, before
        // currencyFormat receives it.
        helper.setText(R.id.tv_discount_card_amount, DataTool.currencyFormat("" + item.amount));
        helper.setText(R.id.tv_discount_card_time, "有效期至：" + StringUtils.nullStrToEmpty(item.endTime));
    }
}
