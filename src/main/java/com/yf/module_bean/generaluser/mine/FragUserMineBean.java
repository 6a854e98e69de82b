/*
 * Holds the signed-in user's own account profile: customer number, real name, mobile, real-name
 * verification and onboarding states, pending income, service contacts and a VIP flag. Gson-style
 * annotations map the JSON on the telePhone400 field, and the public fields can be read directly
 * or through the getters and setters. The object can cross an Android Parcel. writeToParcel writes
 * the values in a fixed sequence, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same sequence.
 */
package com.yf.module_bean.generaluser.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FragUserMineBean implements Parcelable {
    public String customerNo;      //用户编号
    public String realName;        //真实姓名
    public String mobile;          //手机号
    public int authState;          //实名认证状态
    public double pendIncome;      //待到账收益
    public String customerOnlineService;//客服中心在线服务联系方式
    /**
     * Gson fills this field from the JSON key telePhone400 or from the alternate key terPhone400.
     * When serializing it always writes telePhone400.
     */
    @SerializedName(value = "telePhone400" , alternate = "terPhone400")
    public String telePhone400;    //客服中心400电话
    public boolean isVip;         //是否是VIP用户
    public int bindState;          //入驻状态
    public int bankState;            //银行卡状态
    public int examineState;         //入驻审核状态
    public int agreementState;         //入驻协议签署状态
    public String signTime;            //入驻协议签署时间

    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor. This explicit
     * empty one keeps new FragUserMineBean() available. Its int and double fields start at 0, the
     * flag at false and the strings at null.
     */
    public FragUserMineBean() {
    }

    public int getAgreementState() {
        return agreementState;
    }

    public int getAuthState() {
        return authState;
    }

    public int getBankState() {
        return bankState;
    }

    public int getBindState() {
        return bindState;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public String getCustomerOnlineService() {
        return customerOnlineService;
    }

    public int getExamineState() {
        return examineState;
    }

    public String getMobile() {
        return mobile;
    }

    public double getPendIncome() {
        return pendIncome;
    }

    public String getRealName() {
        return realName;
    }

    public String getSignTime() {
        return signTime;
    }

    public String getTelePhone400() {
        return telePhone400;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setAgreementState(int agreementState) {
        this.agreementState = agreementState;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }

    public void setBankState(int bankState) {
        this.bankState = bankState;
    }

    public void setBindState(int bindState) {
        this.bindState = bindState;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public void setCustomerOnlineService(String customerOnlineService) {
        this.customerOnlineService = customerOnlineService;
    }

    public void setExamineState(int examineState) {
        this.examineState = examineState;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPendIncome(double pendIncome) {
        this.pendIncome = pendIncome;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setTelePhone400(String telePhone400) {
        this.telePhone400 = telePhone400;
    }

    /**
     * The parameter is named vip, so the field is assigned without this-qualification. The
     * matching getter is isVip() rather than getVip().
     */
    public void setVip(boolean vip) {
        isVip = vip;
    }


    /**
     * Android finds this static field by the name CREATOR when it rebuilds the object from a
     * Parcel. createFromParcel simply delegates to the Parcel constructor below.
     */
    public static final Creator<FragUserMineBean> CREATOR = new Creator<FragUserMineBean>() {
        @Override
        public FragUserMineBean createFromParcel(Parcel in) {
            return new FragUserMineBean(in);
        }

        @Override
        public FragUserMineBean[] newArray(int size) {
            return new FragUserMineBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(realName);
        parcel.writeString(mobile);
        parcel.writeInt(authState);
        parcel.writeDouble(pendIncome);
        parcel.writeString(telePhone400);
        // Parcel is written here without a boolean method: true goes out as byte 1 and false as 0.
        // The constructor turns any non-zero byte back into true.
        parcel.writeByte((byte) (isVip ? 1 : 0));
        parcel.writeInt(bindState);
        parcel.writeInt(bankState);
        parcel.writeInt(examineState);
        parcel.writeInt(agreementState);
        parcel.writeString(signTime);
        parcel.writeString(customerNo);
    }

    /**
     * Reads the values in exactly the sequence writeToParcel wrote them. Any field added to one
     * side must be added at the same position on the other.
     */
    public FragUserMineBean(Parcel in) {
        realName = in.readString();
        mobile = in.readString();
        authState = in.readInt();
        pendIncome = in.readDouble();
        telePhone400 = in.readString();
        isVip = in.readByte() != 0;
        bindState = in.readInt();
        bankState = in.readInt();
        examineState = in.readInt();
        agreementState = in.readInt();
        signTime = in.readString();
        customerNo = in.readString();
    }
}
