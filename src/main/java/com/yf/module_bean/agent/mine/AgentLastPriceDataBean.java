/*
 * Wraps two typed lists, policy items and agent deductions, so both can be passed through a Parcel
 * together. Each element type supplies its own CREATOR, which the list reads rely on.
 */
package com.yf.module_bean.agent.mine;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AgentLastPriceDataBean implements Parcelable {

    public List<MyLastPriceItemBean> policyList;

    public List<AgentDeduct> agentDeductList;


    /**
     * The only constructor takes a Parcel, so code that needs a new instance outside unparcelling
     * must have one.
     */
    public AgentLastPriceDataBean(Parcel in) {

        // createTypedArrayList returns null when writeTypedList was given a null list, so either
        // list may come back null.
        this.policyList = in.createTypedArrayList(MyLastPriceItemBean.CREATOR);

        this.agentDeductList = in.createTypedArrayList(AgentDeduct.CREATOR);
    }

    public List<MyLastPriceItemBean> getPolicyList() {
        return policyList;
    }



    public List<AgentDeduct> getAgentDeductList() {
        return agentDeductList;
    }



    public void setPolicyList(List<MyLastPriceItemBean> policyList) {
        this.policyList = policyList;
    }



    public void setAgentDeductList(List<AgentDeduct> agentDeductList) {
        this.agentDeductList = agentDeductList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Lists are written in the same order the constructor reads them: policies first, then
        // deductions.
        dest.writeTypedList(this.policyList);
        dest.writeTypedList(this.agentDeductList);
    }

    public static final Creator<AgentLastPriceDataBean> CREATOR = new Creator<AgentLastPriceDataBean>() {
        @Override
        public AgentLastPriceDataBean createFromParcel(Parcel source) {
            return new AgentLastPriceDataBean(source);
        }

        @Override
        public AgentLastPriceDataBean[] newArray(int size) {
            return new AgentLastPriceDataBean[size];
        }
    };
}
