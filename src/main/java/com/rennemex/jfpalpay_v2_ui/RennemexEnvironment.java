/*
 * Mutable holder for the pay URL, upload URL and integer environment flag handed to
 * RenneMexPay.init. Unset fields stay null or 0, because nothing here validates them or sets
 * defaults.
 */
package com.rennemex.jfpalpay_v2_ui;

/**
 * SDK环境参数：支付地址、上传地址、环境标识
 */
public class RennemexEnvironment {
    public String payURL;
    public String uploadURL;
    public int environmentFlag;

    public String getPayURL() {
        return payURL;
    }

    public void setPayURL(String payURL) {
        this.payURL = payURL;
    }

    public String getUploadURL() {
        return uploadURL;
    }

    public void setUploadURL(String uploadURL) {
        this.uploadURL = uploadURL;
    }

    public int getEnvironmentFlag() {
        return environmentFlag;
    }

    public void setEnvironmentFlag(int environmentFlag) {
        this.environmentFlag = environmentFlag;
    }
}
