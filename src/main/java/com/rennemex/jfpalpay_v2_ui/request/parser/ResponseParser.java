/*
 * Turns payment-result data text into a SalesSlipInfo by copying thirteen keys with optString, and
 * never returns null.
 */
package com.rennemex.jfpalpay_v2_ui.request.parser;

import com.rennemex.jfpalpay_v2_ui.bean.SalesSlipInfo;

import org.json.JSONObject;

/**
 * 把支付结果的 data 解析为签购单
 */
public class ResponseParser {

    public SalesSlipInfo parse(String data) {
        SalesSlipInfo info = new SalesSlipInfo();
        // When data is null or not a JSON object, the trace is printed and a SalesSlipInfo with
        // all fields null is returned. Otherwise each missing key becomes an empty string.
        try {
            JSONObject obj = new JSONObject(data);
            info.terminalId = obj.optString("terminalId");
            info.merchantNo = obj.optString("merchantNo");
            info.merchantName = obj.optString("merchantName");
            info.orderId = obj.optString("orderId");
            info.issuingBank = obj.optString("issuingBank");
            info.acquiringBank = obj.optString("acquiringBank");
            info.cardNo = obj.optString("cardNo");
            info.transactionType = obj.optString("transactionType");
            info.expiry = obj.optString("expiry");
            info.bankCardAssociation = obj.optString("bankCardAssociation");
            info.selectId = obj.optString("selectId");
            info.dateTime = obj.optString("dateTime");
            info.amount = obj.optString("amount");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }
}
