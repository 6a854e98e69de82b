package com.yf.module_bean.agent.home

/**
 * 申请改参返回的参数类
 */
class ModifyParamsData {
    //变更的费率最大值
    var rateMax: String? = null
    //变更的费率最小值
    var rateMin: String? = null
    //是否可以修改费率
    var cusRateState: Int? =0
    //可选择的费率集合
    var cusRateSelect: MutableList<String>? = null
    //是否可以修改费
    var isVip: String? = null
    //费的金额
    var couFee: String? = null
}
