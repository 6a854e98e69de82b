/*
 * Presenter contract for the collection screen. It covers the receiving card lookup, two kinds of
 * order creation, and reports of order state and payment result, all taking positional strings and
 * answered through SettleView.
 */
package app.contract.settle;

import com.yf.module_basetool.base.BasePresenter;

public interface SettleContract2 extends BasePresenter<SettleView> {

    /**
     * 收款银行卡信息
     */
    void requestCashBankInfo(String... strings);

    /**
     * 订单状态上报
     */
    void reportOrderState(String... strings);

    /**
     * 支付结果上报
     */
    void reportPayResult(String... strings);

    /**
     * 收款/激活下单
     */
    void createOrder(String... strings);

    /**
     * 收款下单
     */
    void createCashOrder(String... strings);
}
