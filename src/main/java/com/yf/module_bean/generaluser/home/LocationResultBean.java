package com.yf.module_bean.generaluser.home;

/**
 * 查询位置的结果；直接交给 View，不读字段
 */
public class LocationResultBean {
}
