/*
 * Groups query parameters with two lists of call-back record items.
 */
package com.yf.module_bean.agent.home

class CallBackRecordBean {
    var PARAM: CallBackRecParBean? = null
    var ROWS: MutableList<CallBackRecordItemBean>? = null
    var posList: MutableList<CallBackRecordItemBean>? = null
}
