/*
 * Holds selectable channels and policies, each policy listing its sub-policies.
 */
package com.yf.module_bean.agent

data class SelectablePolicyChanelBean(var channelList: MutableList<Chanel>, var policyList: MutableList<Policy>) {

    /**
     * Being inner classes, these need an enclosing bean instance.
     */
    inner class Chanel(var agentId: String, var agentName: String)

    inner class Policy(var policyId: String, var policyName: String, var poliList: MutableList<Poli>)

    inner class Poli(var subPolicyId: String, var poliName: String)
}
