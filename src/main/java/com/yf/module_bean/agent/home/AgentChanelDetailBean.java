/*
 * Holds one channel's detail record as mutable public fields, each also reachable through a
 * matching getter and setter, with no checks or logic in between. Amounts and rates are kept as
 * text, counts and codes as int, and the range and policy values as references shared with the
 * caller.
 */
package com.yf.module_bean.agent.home;

import java.util.List;

public class AgentChanelDetailBean {

    /**
     * Int fields start at 0 and object fields at null until set, so a 0 here cannot be told apart
     * from a value never filled in.
     */
    public int channelNum;
    public String createTime;
    public String isQrRatr;
    public int level;
    /**
     * minAccountFee, qrRate and sumAmount stay Strings, so any arithmetic needs the caller to
     * parse them, and an unset one is null.
     */
    public String minAccountFee;
    public String mobile;
    public String qrRate;
    public RateRange qrRateRange;
    public String realName;
    public int state;
    public int sumAct;
    public String sumAmount;
    /**
     * The setter keeps the caller's own list and the getter returns that same list, so edits made
     * through either side show in the other.
     */
    public List<Policy> policyList;

    public int getChannelNum() {
        return channelNum;
    }

    public void setChannelNum(int channelNum) {
        this.channelNum = channelNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIsQrRatr() {
        return isQrRatr;
    }

    public void setIsQrRatr(String isQrRatr) {
        this.isQrRatr = isQrRatr;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getMinAccountFee() {
        return minAccountFee;
    }

    public void setMinAccountFee(String minAccountFee) {
        this.minAccountFee = minAccountFee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getQrRate() {
        return qrRate;
    }

    public void setQrRate(String qrRate) {
        this.qrRate = qrRate;
    }

    public RateRange getQrRateRange() {
        return qrRateRange;
    }

    public void setQrRateRange(RateRange qrRateRange) {
        this.qrRateRange = qrRateRange;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getSumAct() {
        return sumAct;
    }

    public void setSumAct(int sumAct) {
        this.sumAct = sumAct;
    }

    public String getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(String sumAmount) {
        this.sumAmount = sumAmount;
    }

    public List<Policy> getPolicyList() {
        return policyList;
    }

    public void setPolicyList(List<Policy> policyList) {
        this.policyList = policyList;
    }
}
