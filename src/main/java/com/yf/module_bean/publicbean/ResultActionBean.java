package com.yf.module_bean.publicbean;

/**
 * 只表示操作成功的返回结果，调用方不读字段
 */
public class ResultActionBean {
}
