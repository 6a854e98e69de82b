/*
 * Carries an order's details from the cashier page to the payment pages as a Serializable intent
 * extra, so every field must stay serializable; strings and string arrays are. The fields are
 * plain strings and string arrays, and nothing here checks or converts them. The same object is
 * updated along the payment flow: NfcActivity clears bizCode, and blInfo is set when a reader is
 * chosen.
 */
package com.rennemex.jfpalpay_v2_ui;

import java.io.Serializable;

/**
 * 下单信息：收银页填好后随 Intent（com.rennemex.jfpalpay.payInfo）交给支付页
 */
public class PayInfo implements Serializable {

    public String amount;
    public String mobileNo;
    public String fromMobileNo;
    public String merchantCode;
    /**
     * Reader type prefixes. BluetoothScanController reports a device only when its upper-cased
     * name starts with one of them, so a null or empty list finds no reader.
     */
    public String[] swiperList;
    public String orgCode;
    public String longitude;
    public String latitude;
    public String merchantMessage;
    public String reOrPayFlag;
    public String city;
    public String merchantName;
    public String sysOrderId;
    public String goodsDesc;
    /**
     * Passed along with ResultCodes when the payment pages end with an error.
     */
    public String payType;
    public String merchantOrderId;
    public String bizCode;
    public String authCode;
    public String blInfo;
    public String appType;
    public String[] snList;
    /**
     * These last three fields have no setters here and are only read through their getters.
     */
    public String readTimeout;
    public String requestTimeout;
    public String requestAmount;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setFromMobileNo(String fromMobileNo) {
        this.fromMobileNo = fromMobileNo;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public void setSwiperList(String[] swiperList) {
        this.swiperList = swiperList;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setMerchantMessage(String merchantMessage) {
        this.merchantMessage = merchantMessage;
    }

    public void setReOrPayFlag(String reOrPayFlag) {
        this.reOrPayFlag = reOrPayFlag;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setSysOrderId(String sysOrderId) {
        this.sysOrderId = sysOrderId;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setMerchantOrderId(String merchantOrderId) {
        this.merchantOrderId = merchantOrderId;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getAmount() {
        return amount;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public String[] getSwiperList() {
        return swiperList;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getSysOrderId() {
        return sysOrderId;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getPayType() {
        return payType;
    }

    public String getBizCode() {
        return bizCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    /**
     * 选中的刷卡器："名称&地址&类型"
     */
    public String getBlInfo() {
        return blInfo;
    }

    /**
     * The only setter that returns this, which allows chained calls.
     */
    public PayInfo setBlInfo(String blInfo) {
        this.blInfo = blInfo;
        return this;
    }

    /**
     * 第三方支付页的类名加 4 个字符的后缀
     */
    public String getAppType() {
        return appType;
    }

    /**
     * 只搜索这些序列号的刷卡器；为空时不限
     */
    public String[] getSnList() {
        // BluetoothScanController treats null and empty lists alike.
        return snList;
    }

    public String getReadTimeout() {
        return readTimeout;
    }

    public String getRequestTimeout() {
        return requestTimeout;
    }

    public String getRequestAmount() {
        return requestAmount;
    }
}
