/*
 * Holds one call-back record row with names, policy, times, state and revoke id.
 */
package com.yf.module_bean.agent.home

class CallBackRecordItemBean {
    var sn: Int = 0
    var loanId: Int? = null
    var agentName: String? = null
    var toAgentName: String? = null
    var customerName: String? = null
    var policyName: String? = null
    var acceptTime: String? = null
    var validTime: String? = null
    var createTime: String? = null
    var operationTime: String? = null
    var state: String? = null
    var revokeId: String? = null

    /**
     * The text leaves out sn, loanId, customerName and policyName; sn defaults to zero while
     * loanId may be null.
     */
    override fun toString(): String {
        return "CallBackRecordItemBean{agentName='$agentName', toAgentName='$toAgentName', acceptTime='$acceptTime', validTime='$validTime', createTime='$createTime', operationTime='$operationTime', state='$state', revokeId='$revokeId'}"
    }
}
