/*
 * Holds the agent's own account summary for display: balance, contact numbers, verification and
 * bank states, QR code, invitation code and agreement data. It is built empty and filled through
 * the setters or field by field, with Gson matching JSON keys to field names. Parcelable lets it
 * travel between Android components. writeToParcel and the Parcel constructor handle the same ten
 * fields in the same order, so any field added to one must be added to the other at the same
 * position.
 */
package com.yf.module_bean.agent.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AgentFragmentMineBean implements Parcelable {

    /**
     * SerializedName lists both "terPhone400" and "telePhone400" as names for this one field;
     * FragUserMineBean declares the same pair with the roles swapped.
     */
    @SerializedName(alternate = "telePhone400", value = "terPhone400")
    public String terPhone400;
    public String balance;
    public String agentName;
    public String mobile;
    public int authState;
    public int bankState;
    public String qrCode;
    /**
     * Held as an int rather than a String, so Gson parsing fails on a JSON value that is not a
     * whole number within int range.
     */
    public int invitationCode;
    public int agreementState;
    public String signTime;

    /**
     * Kept beside the Parcel constructor so the bean can still be created empty and filled
     * afterwards, for example by Gson or by the setters.
     */
    public AgentFragmentMineBean() {

    }

    public String getAgentName() {
        return agentName;
    }

    public int getAgreementState() {
        return agreementState;
    }

    public int getAuthState() {
        return authState;
    }

    public String getBalance() {
        return balance;
    }

    public int getBankState() {
        return bankState;
    }

    public int getInvitationCode() {
        return invitationCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getSignTime() {
        return signTime;
    }

    public String getTerPhone400() {
        return terPhone400;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setAgreementState(int agreementState) {
        this.agreementState = agreementState;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBankState(int bankState) {
        this.bankState = bankState;
    }

    public void setInvitationCode(int invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setTerPhone400(String terPhone400) {
        this.terPhone400 = terPhone400;
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled form carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: strings and ints alternate exactly as the Parcel
        // constructor reads them back, and a null String round-trips as null.
        dest.writeString(this.terPhone400);
        dest.writeString(this.balance);
        dest.writeString(this.agentName);
        dest.writeString(this.mobile);
        dest.writeInt(this.authState);
        dest.writeInt(this.bankState);
        dest.writeString(this.qrCode);
        dest.writeInt(this.invitationCode);
        dest.writeInt(this.agreementState);
        dest.writeString(this.signTime);
    }

    /**
     * Reads fields in the order writeToParcel wrote them. Reading one field out of turn shifts
     * every later value, for example putting the agentName text into balance.
     */
    public AgentFragmentMineBean(Parcel in) {
        this.terPhone400 = in.readString();
        this.balance = in.readString();
        this.agentName = in.readString();
        this.mobile = in.readString();
        this.authState = in.readInt();
        this.bankState = in.readInt();
        this.qrCode = in.readString();
        this.invitationCode = in.readInt();
        this.agreementState = in.readInt();
        this.signTime = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Creator<AgentFragmentMineBean> CREATOR = new Creator<AgentFragmentMineBean>() {
        @Override
        public AgentFragmentMineBean createFromParcel(Parcel source) {
            return new AgentFragmentMineBean(source);
        }

        @Override
        public AgentFragmentMineBean[] newArray(int size) {
            // Returns an array whose slots are all null, which the framework then fills.
            return new AgentFragmentMineBean[size];
        }
    };
}
