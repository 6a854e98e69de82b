/*
 * Parcelable title/content pair: writeToParcel writes title then content, and CREATOR reads them
 * back in that same order. Both sides must change together, since reads follow write order.
 */
package com.yf.module_bean.generaluser.home

import android.os.Parcel
import android.os.Parcelable

class OrderItemBean(var title: String?, var content: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.title)
        parcel.writeString(this.content)

    }

    companion object CREATOR : Parcelable.Creator<OrderItemBean> {
        override fun createFromParcel(parcel: Parcel): OrderItemBean {
            return OrderItemBean(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<OrderItemBean?> {
            // Each slot starts null for the caller to fill.
            return arrayOfNulls(size)
        }
    }

}
