package com.yf.module_bean.main.logon;

/**
 * 重置密码的结果；调用方只看是否成功，不读字段
 */
public class CommonForgetPwdBean {
}
