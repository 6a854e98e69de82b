/*
 * Holds one price-change record row; its lateinit fields throw if read before being set.
 */
package com.yf.module_bean.agent.home

/**
 * 改价记录的数据类
 */
class ChangePriceRecordData {
    lateinit var sn: String

    lateinit var createTime: String

    var customerId: Int = 0

    lateinit var customerName: String

    lateinit var txnRate: String

    lateinit var txnFee: String

    lateinit var updateTime: String

}
