/*
 * A single coupon list request, taking positional strings, answered through CouponView.
 */
package app.contract.account;

import com.yf.module_basetool.base.BasePresenter;

public interface SettleContract extends BasePresenter<CouponView> {

    void requestCoupons(String... strings);

}
