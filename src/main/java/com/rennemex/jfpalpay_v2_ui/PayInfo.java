package com.rennemex.jfpalpay_v2_ui;

import java.io.Serializable;

/**
 * 支付信息：调起支付界面时由商户填写，随 Intent（com.rennemex.jfpalpay.payInfo）传入
 */
public class PayInfo implements Serializable {

    public String[] swiperList;
    public String amount;
    public String mobileNo;
    public String fromMobileNo;
    public String merchantCode;
    public String orgCode;
    public String longitude;
    public String latitude;
    public String merchantMessage;
    public String reOrPayFlag;
    public String city;
    public String merchantName;
    public String sysOrderId;
    public String goodsDesc;
    public String payType;
    public String merchantOrderId;
    public String bizCode;

    public void setSwiperList(String[] swiperList) {
        this.swiperList = swiperList;
    }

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
}
