package com.yf.module_bean.generaluser.home;

/**
 * 绑卡的结果；调用方只按类型判断绑卡成功，不读字段
 */
public class BindingBankCardBean {
}
