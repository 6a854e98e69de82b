/*
 * Holds the bank list for picking a bank. Each Bank writes its three strings to a Parcel as name,
 * logo URL and logo id, and reads them back in that order, so the Intent extra rebuilds it
 * exactly.
 */
package com.yf.module_bean.publicbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 银行列表（带logo）；Bank 经 Intent 的 "bank" 传回选卡页面
 */
public class BankNameLogoBean {

    public List<Bank> banks;

    public List<Bank> getBanks() {
        return banks;
    }

    public static class Bank implements Parcelable {
        public String bankName;
        public String bankLogUrl;
        public String bankLogId;

        /**
         * The only constructor, so Bank has no no-arg constructor; new instances come from a
         * Parcel.
         */
        public Bank(Parcel in) {
            bankName = in.readString();
            bankLogUrl = in.readString();
            bankLogId = in.readString();
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankLogUrl() {
            return bankLogUrl;
        }

        public void setBankLogUrl(String bankLogUrl) {
            this.bankLogUrl = bankLogUrl;
        }

        /**
         * bankLogId can be set but has no getter; it is still carried through the Parcel.
         */
        public void setBankLogId(String bankLogId) {
            this.bankLogId = bankLogId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(bankName);
            dest.writeString(bankLogUrl);
            dest.writeString(bankLogId);
        }

        /**
         * Found by name when the bank extra is read from an Intent.
         */
        public static final Creator<Bank> CREATOR = new Creator<Bank>() {
            @Override
            public Bank createFromParcel(Parcel source) {
                return new Bank(source);
            }

            @Override
            public Bank[] newArray(int size) {
                return new Bank[size];
            }
        };
    }
}
