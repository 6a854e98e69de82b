/*
 * Bank lookup result for an entered card number: the id, name and logo URL of the issuing bank,
 * read through getters.
 */
package com.yf.module_bean.publicbean;

/**
 * 卡号校验结果：卡号所属银行
 */
public class ValidateBankCardBean {

    public String bankLogId;
    public String bankName;
    public String bankLogUrl;

    public String getBankLogId() {
        return bankLogId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankLogUrl() {
        return bankLogUrl;
    }
}
