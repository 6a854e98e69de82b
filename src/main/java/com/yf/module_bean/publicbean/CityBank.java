/*
 * Holds one bank branch entry: two long numbers, a city code and an institution name. It can be
 * written to and read from an Android Parcel, so it can travel inside an Intent or Bundle. It also
 * implements IPickerViewData, whose getPickerViewText method returns instName.
 */
package com.yf.module_bean.publicbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.contrarywind.interfaces.IPickerViewData;

//这里需要parcelable
public class CityBank implements IPickerViewData, Parcelable {

    public long paybankNo;
    public long accBankNo;
    public String cityCode;
    public String instName;

    public CityBank() {
    }

    @Override
    public String getPickerViewText() {
        // Returns instName unchanged, so a null name gives null text.
        return instName;
    }

    public long getAccBankNo() {
        return accBankNo;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getInstName() {
        return instName;
    }

    public long getPaybankNo() {
        return paybankNo;
    }

    public void setAccBankNo(long accBankNo) {
        this.accBankNo = accBankNo;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setInstName(String instName) {
        this.instName = instName;
    }

    public void setPaybankNo(long paybankNo) {
        this.paybankNo = paybankNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this order, and the Parcel constructor reads them back in the same
        // order. Changing the order in one place without the other mixes up the values.
        dest.writeLong(this.paybankNo);
        dest.writeLong(this.accBankNo);
        dest.writeString(this.cityCode);
        dest.writeString(this.instName);
    }

    public CityBank(Parcel in) {
        this.paybankNo = in.readLong();
        this.accBankNo = in.readLong();
        this.cityCode = in.readString();
        this.instName = in.readString();
    }

    public static final Creator<CityBank> CREATOR = new Creator<CityBank>() {
        @Override
        public CityBank createFromParcel(Parcel source) {
            return new CityBank(source);
        }

        @Override
        public CityBank[] newArray(int size) {
            return new CityBank[size];
        }
    };
}
