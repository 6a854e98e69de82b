/*
 * Holds the merchant certification response as public fields with getters. There is no logic here,
 * so the screens reading alipayState decide what each code means.
 */
package com.yf.module_bean.agent.home;

/**
 * 商户认证结果：商户名、商户号、支付宝认证状态（"0" 成功，"2" 审核中，"4" 失败，"5" 未认证）及失败原因
 */
public class MerchantCertificationSuccesBean {

    public String customerName;
    public String customerNo;
    public String alipayState;
    public String alipayFailReason;

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public String getAlipayState() {
        return alipayState;
    }

    public String getAlipayFailReason() {
        return alipayFailReason;
    }
}
