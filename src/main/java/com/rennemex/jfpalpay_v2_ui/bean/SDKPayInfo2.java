/*
 * Carries one transaction through the SDK and travels between activities as an Intent extra. It
 * holds the caller's PayInfo beside the SDK's own trade fields: the card number from the swiper or
 * NFC reader, the keyboard from pre-authorisation, the sales slip and the signature.
 */
package com.rennemex.jfpalpay_v2_ui.bean;

import com.rennemex.jfpalpay_v2_ui.PayInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 一笔交易在 SDK 内的状态：App 的 PayInfo 加上流水号、交易类型和结果
 */
public class SDKPayInfo2 implements Serializable {
    /**
     * Supplies the order fields for RequestManager.orderBody and the org code for getOrgInfo, so
     * it must be set before either is used.
     */
    public PayInfo payInfo;
    public String transType;
    public String transLogNo;
    public String amount;
    public boolean waitingCard;
    public SalesSlipInfo data;
    /**
     * Base64 PNG written by SignUploadTask and decoded by SignatureLoadTask.
     */
    public String signature;
    /**
     * Filled in by the swipe or NFC card callback, and sent by RequestManager.cardPay.
     */
    public String cardNo;
    public List<KeyboardInfo> keyboardData;
    public String[] passwordOffsets;

    public PayInfo getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(PayInfo payInfo) {
        this.payInfo = payInfo;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public void setTransLogNo(String transLogNo) {
        this.transLogNo = transLogNo;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public boolean isWaitingCard() {
        return waitingCard;
    }

    public void setWaitingCard(boolean waitingCard) {
        this.waitingCard = waitingCard;
    }

    public void setData(SalesSlipInfo data) {
        this.data = data;
    }

    public SalesSlipInfo getSalesSlipInfo() {
        return data;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * 支付服务下发的乱序键盘（预授权时）
     */
    public List<KeyboardInfo> getKeyboardData() {
        return keyboardData;
    }

    /**
     * 密码每一位的偏移：位上记下的是按键位置加偏移
     */
    public String[] getPasswordOffsets() {
        return passwordOffsets;
    }

    public OrgInfo getOrgInfo() {
        // Builds a new OrgInfo on each call from the current payInfo.
        return new OrgInfo(payInfo.getOrgCode());
    }

    public String getMobileUuid() {
        return "0000000000000000";
    }

    /**
     * 机构信息
     */
    public static class OrgInfo {
        public final String orgCode;

        public OrgInfo(String orgCode) {
            this.orgCode = orgCode;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public String getProSource() {
            return "INNER";
        }
    }
}
