/*
 * Wraps a list of CityBank entries so the whole list can be put into a Parcel. Each element is
 * written and read through CityBank's own Parcelable code.
 */
package com.yf.module_bean.publicbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CityBankListBean implements Parcelable {


    public List<CityBank> subBranchList;

    public List<CityBank> getSubBranchList() {
        return subBranchList;
    }

    public void setSubBranchList(List<CityBank> subBranchList) {
        this.subBranchList = subBranchList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written here as well; it reads back as an empty list, because the
        // constructor always creates a new ArrayList before reading.
        dest.writeList(this.subBranchList);
    }

    public CityBankListBean() {
    }

    public CityBankListBean(Parcel in) {
        this.subBranchList = new ArrayList<CityBank>();
        // The CityBank class loader lets the Parcel find CityBank's CREATOR when it rebuilds each
        // element.
        in.readList(this.subBranchList, CityBank.class.getClassLoader());
    }

    public static final Creator<CityBankListBean> CREATOR = new Creator<CityBankListBean>() {
        @Override
        public CityBankListBean createFromParcel(Parcel source) {
            return new CityBankListBean(source);
        }

        @Override
        public CityBankListBean[] newArray(int size) {
            return new CityBankListBean[size];
        }
    };
}
