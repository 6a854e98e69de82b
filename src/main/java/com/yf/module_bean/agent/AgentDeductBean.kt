/*
 * Carries a list of agent deduction records across Android Parcel boundaries, reading and writing
 * the list through AgentDeduct's creator.
 */
package com.yf.module_bean.agent

import android.os.Parcel
import android.os.Parcelable

import com.yf.module_bean.agent.mine.AgentDeduct

class AgentDeductBean() : Parcelable {
    var agentDeductLogList: MutableList<AgentDeduct>? = null

    constructor(parcel: Parcel) : this() {
        agentDeductLogList = parcel.createTypedArrayList(AgentDeduct.CREATOR)
    }

    /**
     * The constructor must read back with createTypedArrayList in this same order; a null list is
     * written as null and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(agentDeductLogList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AgentDeductBean> {
        override fun createFromParcel(parcel: Parcel): AgentDeductBean {
            return AgentDeductBean(parcel)
        }

        override fun newArray(size: Int): Array<AgentDeductBean?> {
            return arrayOfNulls(size)
        }
    }

}
