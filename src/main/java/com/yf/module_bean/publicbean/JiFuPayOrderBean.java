/*
 * Plain holder for a payment order: system and merchant order ids, merchant name, message and
 * code, org and biz codes, the amount and two mobile numbers. Each value is a string read through
 * a getter, with no logic.
 */
package com.yf.module_bean.publicbean;

/**
 * 后台创建的支付订单，交给支付SDK（PayInfo）使用
 */
public class JiFuPayOrderBean {

    public String sysOrderId;
    public String merchantOrderId;
    public String merchantCode;
    public String merchantName;
    public String merchantMessage;
    public String orgCode;
    public String bizCode;
    /**
     * A string like every other field, so any conversion to a number is left to the caller.
     */
    public String amount;
    public String mobileNo;
    public String fromMobileNo;

    public String getSysOrderId() {
        return sysOrderId;
    }

    public String getMerchantOrderId() {
        return merchantOrderId;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantMessage() {
        return merchantMessage;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getBizCode() {
        return bizCode;
    }

    public String getAmount() {
        return amount;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getFromMobileNo() {
        return fromMobileNo;
    }
}
