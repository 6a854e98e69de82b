/*
 * Holds an optional list of order entries, null until assigned.
 */
package com.yf.module_bean.generaluser.home

class OrderInfoBean {
    var orderInfo: ArrayList<OrderItemBean>? = null
}
