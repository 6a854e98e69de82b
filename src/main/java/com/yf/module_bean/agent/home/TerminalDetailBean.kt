/*
 * Holds one terminal's details: policy and sub-policy, bound customer, rate and fee, bind and
 * activation times, agents and amounts.
 */
package com.yf.module_bean.agent.home

class TerminalDetailBean {
    /**
     * Every field starts null, so unset values stay null rather than zero.
     */
    var sn: String? = null
    var state: Int? = null
    var policyName: String? = null
    var subPolName: String? = null
    var customerId: Int? = null
    var customerName: String? = null
    var mobile: String? = null
    var depositAmt: Int? = null
    var txnRate: String? = null
    var txnFee: String? = null
    var bindTime: String? = null
    var activitionTime: String? = null
    var agentName: String? = null
    var parentName: String? = null
    var sumAmount: Int? = null
    var isVip: Int? = null
}
