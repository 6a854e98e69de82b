/*
 * Describes one record for a list screen: amount and num, the SnGroup serial ranges in sns, and
 * details such as agent, target agent, policy, times, order number and state. Implementing
 * MultiItemEntity lets a BaseRecyclerViewAdapterHelper multi-type adapter pick a layout from
 * getItemType. This class answers 0 by default and each SnGroup answers 1, so the record and its
 * ranges can share one flat list. All values are held as given: times are strings, amounts are
 * ints, and nothing here parses or checks them.
 */
package com.yf.module_bean.agent.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HuaBoRdDetailBean implements MultiItemEntity {

    public int amount;
    /**
     * The elements are themselves MultiItemEntity rows. The list is held as given and is not
     * flattened into any other list here.
     */
    public List<SnGroup> sns;
    public int num;

    public int getAmount() {
        return amount;
    }

    public List<SnGroup> getSns() {
        return sns;
    }

    public int getNum() {
        return num;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setSns(List<SnGroup> sns) {
        this.sns = sns;
    }

    public void setNum(int num) {
        this.num = num;
    }




    /**
     * The default of 0 separates this record from SnGroup rows, which default to 1. If setItemType
     * gives both the same number, an adapter keyed on type can no longer tell them apart.
     */
    public int itemType = 0;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String agentName;
    public int agentId;
    public String createTime;
    public String acceptTime;
    public String orderNo;
    public String operationTime;
    /**
     * Numeric codes such as revokeId, policyId and state are stored raw. Their meaning is decided
     * by the code that reads them.
     */
    public int revokeId;
    public String record;
    public int policyId;
    public String policyName;
    public String validTime;
    public int state;
    public int posPriceMax;
    /**
     * loanId has no getter or setter, so it is reached only through the public field.
     */
    public int loanId;

    /**
     * toAgentName and toAgentId sit beside agentName and agentId as a second party. Nothing here
     * ties any of these names to its id.
     */
    public String toAgentName;
    public int toAgentId;


    public String getAgentName() {
        return agentName;
    }

    public int getAgentId() {
        return agentId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public int getRevokeId() {
        return revokeId;
    }

    public String getRecord() {
        return record;
    }

    public int getPolicyId() {
        return policyId;
    }

    public String getPolicyName() {
        return policyName;
    }

    public String getValidTime() {
        return validTime;
    }

    public int getState() {
        return state;
    }

    public int getPosPriceMax() {
        return posPriceMax;
    }

    public String getToAgentName() {
        return toAgentName;
    }

    public int getToAgentId() {
        return toAgentId;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOperationTime(String operationTime) {
        this.operationTime = operationTime;
    }

    public void setRevokeId(int revokeId) {
        this.revokeId = revokeId;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public void setPolicyId(int policyId) {
        this.policyId = policyId;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setPosPriceMax(int posPriceMax) {
        this.posPriceMax = posPriceMax;
    }

    public void setToAgentName(String toAgentName) {
        this.toAgentName = toAgentName;
    }

    public void setToAgentId(int toAgentId) {
        this.toAgentId = toAgentId;
    }
}
