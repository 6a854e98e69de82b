package com.yf.module_bean.main.logon;

/**
 * 获取短信验证码的结果；调用方只看是否成功，不读字段
 */
public class CommonPhoneCodeBean {
}
