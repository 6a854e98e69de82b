/*
 * Holds channel pricing and rate parameters as public fields with accessors, plus two lists, one
 * of ActivityItem and one of nested ActiveBean rows. Prices here are long and rates float, while
 * ActiveBean carries its own prices as Strings, so the two levels hold similar values in different
 * types.
 */
package com.yf.module_bean.agent.home;

import java.util.List;

public class AgentChanelParamsViewBean {
    public long activationPrice;
    public long vip90Price;
    public long vip150Price;
    public long agentFee;
    /**
     * The rates are float, a binary type, so a decimal such as 0.1 is stored only approximately
     * and display or comparison needs rounding.
     */
    public float  agentRate;
    public float adolesceRate;
    public long  activityPrice;
    public String  actMonReward;
    public List<ActivityItem> activityList;
    /**
     * ActiveBean is a non-static inner class, so each instance is bound to an enclosing
     * AgentChanelParamsViewBean and can only be built through one; it has no accessors, so its
     * fields are read directly.
     */
    public class ActiveBean{
        public String activationPrice;
        public String depositAmount;
        public String activityPrice;
        public String name;
    }
    public List<ActiveBean> list;


    public String getActMonReward() {
        return actMonReward;
    }

    public void setActMonReward(String actMonReward) {
        this.actMonReward = actMonReward;
    }

    public long getActivationPrice() {
        return activationPrice;
    }

    public void setActivationPrice(long activationPrice) {
        this.activationPrice = activationPrice;
    }

    public List<ActivityItem> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ActivityItem> activityList) {
        this.activityList = activityList;
    }

    public List<ActiveBean> getList() {
        return list;
    }

    public void setList(List<ActiveBean> list) {
        this.list = list;
    }

    public long getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(long activityPrice) {
        this.activityPrice = activityPrice;
    }

    public float getAdolesceRate() {
        return adolesceRate;
    }

    public void setAdolesceRate(float adolesceRate) {
        this.adolesceRate = adolesceRate;
    }

    public long getVip90Price() {
        return vip90Price;
    }

    public void setVip90Price(long vip90Price) {
        this.vip90Price = vip90Price;
    }

    public long getVip150Price() {
        return vip150Price;
    }

    public void setVip150Price(long vip150Price) {
        this.vip150Price = vip150Price;
    }

    public long getAgentFee() {
        return agentFee;
    }

    public void setAgentFee(long agentFee) {
        this.agentFee = agentFee;
    }

    public float getAgentRate() {
        return agentRate;
    }

    public void setAgentRate(float agentRate) {
        this.agentRate = agentRate;
    }
}
