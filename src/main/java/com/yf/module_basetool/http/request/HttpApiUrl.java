package com.yf.module_basetool.http.request;

import okhttp3.HttpUrl;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class HttpApiUrl {

    public static final String TEST_URL = "http://203.0.113.10:8180/kpos-api-web-srv/";//对外测试服务器URL

    public static final String PRODUCE_URL = "https://mpos-front.example/kpos-api-web-srv/";//正式机URL

    public static final String BASE_URL = PRODUCE_URL; //搭建起来的URL

    public static final String BASE_URL2 = "http://203.0.113.20:9002/"; //公用的URL

    /**
     * Fixed at class load from BASE_URL, unlike getBaseImgUrl, which follows the instance base.
     */
    public static final String BASE_IMG_HEAD_URL = BASE_URL + "api_078/";//图片服务器URL

    public String mBaseUrl;

    /**
     * 个人版
     * 0，1:服务协议页面--> （2->服务协议页面1）
     * 2:客户管家服协议URL -->
     */
    public String getPersonPolicyUrl(int position) {
        String agreementUrl;//服务协议页面
        // Positions 0, 1 and any unknown value share the same page; only 2 selects the housekeeper
        // page.
        switch (position) {
            case 0:
                agreementUrl = mBaseUrl + "html/kpos.html";
                break;
            case 1:
                agreementUrl = mBaseUrl + "html/kpos.html";
                break;
            case 2:
                agreementUrl = mBaseUrl + "html/kposHousekeeper.html";
                break;
            default:
                agreementUrl = mBaseUrl + "html/kpos.html";
                break;
        }
        return agreementUrl;
    }

    /***
     * 个人版 个人认证URL
     * @return
     */
    public String getPersonAuthUrl() {
        // Returns a format template; callers must fill the two %s placeholders, for example with
        // String.format.
        return mBaseUrl + "html/dbqAuth.html?username=%s&idcard=%s";
    }

    /***
     * 该URL用户查看已签名的报备信息
     * @return
     */
    public String getPersonAuthUrlViewer() {
        return mBaseUrl + "html/dbqAuth.html?username=%s&idcard=%s&signTime=%s";
    }

    /**
     * 代理版页面1，2->代理服务协议
     */
    public String getAgreementProtocol(int position) {
        String agreementUrl;//服务协议页面
        // Same mapping as the personal version: only position 2 differs, every other value falls
        // back to the default agreement page.
        switch (position) {
            case 0:
                agreementUrl = mBaseUrl + "html/agreement.html";
                break;
            case 1:
                agreementUrl = mBaseUrl + "html/agreement.html";
                break;
            case 2:
                agreementUrl = mBaseUrl + "html/agreement_agt.html";
                break;
            default:
                agreementUrl = mBaseUrl + "html/agreement.html";
                break;
        }
        return agreementUrl;
    }

    /**
     * 代理版功能  为委托代付一致的协议
     */
    public String getPayForProxyProtocolUrl() {
        return mBaseUrl + "html/mpos_agreement.html";
    }

    /**
     * 邀请开通  邀请开通客户端地址
     */
    public String getClientDownloadUrl() {
        // Ends with an empty parameter value so the invitation code can be appended directly.
        return mBaseUrl + "html/registered.html?InvitationCode=";
    }

    /**
     * 获得图片服务器地址
     */
    public String getBaseImgUrl() {
        return mBaseUrl + "api_078/";
    }

    /**
     * 电子协议页面 协议URL
     */
    public String getElectronicSign(String name, String address, String signature) {
        // Values are URL-encoded (UTF-8), so an ampersand, hash or equals sign stays inside its
        // parameter; the result is run through the URL parser to normalise it; if parsing fails the
        // formatted string is returned as is.
        String eSignAgreementUrl = String.format(mBaseUrl + "html/e_agreement.html?mercFullName=%s&mercAddress=%s&signature=%s",
                encode(name), encode(address), encode(signature));
        HttpUrl parse = HttpUrl.parse(eSignAgreementUrl);
        if (parse != null) {
            eSignAgreementUrl = parse.url().toString();
        }
        return eSignAgreementUrl;
    }

    /** A query value URL-encoded (UTF-8); null stays "null", as %s writes it. */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 超级补贴 协议页面 协议URL
     */
    public String getSuperTipProtocol() {
        return mBaseUrl + "html/Customer20200907.html";
    }

    /**
     * Every page URL below is built by appending a relative path to mBaseUrl, so the base passed
     * in is expected to end with a slash.
     */
    public HttpApiUrl(HttpUrl pUrl) {
        mBaseUrl = pUrl.url().toString();
    }
}
