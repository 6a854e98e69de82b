/*
 * Serializable holder of sales-slip fields, filled by ResponseParser.parse from the payment-result
 * data. Each field takes the string under the JSON key of the same name.
 */
package com.rennemex.jfpalpay_v2_ui.bean;

import java.io.Serializable;

/**
 * 签购单内容：SuccessActivity 逐行显示
 */
public class SalesSlipInfo implements Serializable {
    /**
     * All fields are public and written directly by the parser. A key absent from the data leaves
     * an empty string, while a parse failure leaves every field null.
     */
    public String terminalId;
    public String merchantNo;
    public String merchantName;
    public String orderId;
    public String issuingBank;
    public String acquiringBank;
    public String cardNo;
    public String transactionType;
    public String expiry;
    public String bankCardAssociation;
    public String selectId;
    public String dateTime;
    public String amount;

    public String getTerminalId() {
        return terminalId;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getIssuingBank() {
        return issuingBank;
    }

    public String getAcquiringBank() {
        return acquiringBank;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getExpiry() {
        return expiry;
    }

    public String getBankCardAssociation() {
        return bankCardAssociation;
    }

    public String getSelectId() {
        return selectId;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getAmount() {
        return amount;
    }
}
