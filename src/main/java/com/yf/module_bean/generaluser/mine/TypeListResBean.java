/*
 * Parcelable holder for one entry of a withdrawal-type list: a title, an amount as text, a frozen
 * amount as an int and a type code. Its only constructor takes a Parcel, and CREATOR uses that
 * constructor when unparceling. writeToParcel emits the four values in the order title, amount,
 * frozenAmount, withdrawType, and the constructor reads them back in that order.
 */
package com.yf.module_bean.generaluser.mine;

import android.os.Parcel;
import android.os.Parcelable;

public class TypeListResBean implements Parcelable {
    public String title;
    /**
     * amount is text, while frozenAmount is an int. Any sum or comparison of the two needs amount
     * parsed first.
     */
    public String amount;
    public int frozenAmount;
    public int withdrawType;

    public String getAmount() {
        return amount;
    }

    public int getFrozenAmount() {
        return frozenAmount;
    }

    public String getTitle() {
        return title;
    }

    public int getWithdrawType() {
        return withdrawType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }


    public void setFrozenAmount(int frozenAmount) {
        this.frozenAmount = frozenAmount;
    }


    public void setTitle(String title) {
        this.title = title;
    }


    public void setWithdrawType(int withdrawType) {
        this.withdrawType = withdrawType;
    }


    /**
     * The read order must mirror writeToParcel exactly, because a Parcel holds only positional
     * values. Reading the two ints before the two strings would misread every field.
     */
    public TypeListResBean(Parcel p) {
        title = p.readString();
        amount = p.readString();
        frozenAmount = p.readInt();
        withdrawType = p.readInt();
    }

    public static final Creator<TypeListResBean> CREATOR = new Creator<TypeListResBean>() {
        @Override
        public TypeListResBean createFromParcel(Parcel in) {
            return new TypeListResBean(in);
        }

        @Override
        public TypeListResBean[] newArray(int size) {
            return new TypeListResBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(amount);
        dest.writeInt(frozenAmount);
        dest.writeInt(withdrawType);
    }
}
