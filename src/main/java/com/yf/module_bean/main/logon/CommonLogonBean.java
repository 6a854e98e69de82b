/*
 * Carries the result of a login as parsed by Gson: the session token, two VIP flags, the last
 * login time and two nested profiles, one for an agent and one for a customer. Both profiles
 * extend the abstract UserInfo, so code that only needs a user name, an ID-card string and a
 * numeric id can treat either profile the same way without checking which kind it has. Every field
 * is public and also has a plain getter and setter, so reads and writes through either path see
 * the same value.
 */
package com.yf.module_bean.main.logon;

import com.google.gson.annotations.SerializedName;

public class CommonLogonBean {

    /**
     * Gson fills this field from a JSON key named either token or TOKEN. When writing JSON it
     * always uses the name token.
     */
    @SerializedName(value = "token", alternate = {"TOKEN"})
    public String token;
    /**
     * There is no annotation here, so Gson matches the JSON key isBuyVip exactly. The accessors
     * are named isBuyVip and setBuyVip, but Gson reads and writes the field itself, not them.
     */
    public boolean isBuyVip;
    public boolean isVip;
    public long lastLoginTime;
    /**
     * Gson leaves agentInfo and customerInfo null when the response has no matching object, so
     * callers must check them before use. Nothing here requires exactly one of them to be set.
     */
    public AgentInfoBean agentInfo;
    public CustomerInfoBean customerInfo;

    /**
     * Shared read-only view over both profile kinds; each subclass supplies the three values from
     * its own fields.
     */
    public static abstract class UserInfo {
        /**
         * Both subclasses return their mobile field here, not realName.
         */
        public abstract String getUserName();

        public abstract String getCardId();

        /**
         * Returns agentId for an agent and customerId for a customer. Ids from the two kinds can
         * therefore be equal and do not show which kind they came from.
         */
        public abstract int getId();
    }

    public boolean isBuyVip() {
        return isBuyVip;
    }

    public void setBuyVip(boolean buyVip) {
        isBuyVip = buyVip;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public AgentInfoBean getAgentInfo() {
        return agentInfo;
    }

    public void setAgentInfo(AgentInfoBean agentInfo) {
        this.agentInfo = agentInfo;
    }

    public CustomerInfoBean getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerInfo(CustomerInfoBean customerInfo) {
        this.customerInfo = customerInfo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    /**
     * Agent profile. Its UserInfo methods return mobile, idCard and agentId, the same values as
     * getMobile, getIdCard and getAgentId.
     */
    public static class AgentInfoBean extends UserInfo {

        public int agentId;
        public int level;
        public String realName;
        public String mobile;
        /**
         * The code is stored as an int, so a value sent as the string "0012" is read as 12 and
         * loses its leading zeros.
         */
        public int invitationCode;
        public String idCard;
        /**
         * These status codes are kept as raw ints; this class gives them no meaning, and Gson
         * leaves them at 0 when they are absent.
         */
        public int bankState;
        public int authState;
        public String qrCode;

        @Override
        public String getUserName() {
            return mobile;
        }

        @Override
        public String getCardId() {
            return idCard;
        }

        @Override
        public int getId() {
            return agentId;
        }

        public int getAgentId() {
            return agentId;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getInvitationCode() {
            return invitationCode;
        }

        public void setInvitationCode(int invitationCode) {
            this.invitationCode = invitationCode;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public int getBankState() {
            return bankState;
        }

        public void setBankState(int bankState) {
            this.bankState = bankState;
        }

        public int getAuthState() {
            return authState;
        }

        public void setAuthState(int authState) {
            this.authState = authState;
        }

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }
    }

    /**
     * Customer profile. Like the agent profile, its UserInfo methods return mobile, idCard and
     * customerId.
     */
    public static class CustomerInfoBean extends UserInfo {

        public int customerId;
        public int authState;
        public int bankState;
        public int bindState;
        public int actnState;
        public int examineState;
        public String idCard;
        public String mobile;
        /**
         * The amount is kept as an int, so a fractional JSON value here makes Gson fail the whole
         * parse.
         */
        public int depositAmount;
        public int agreementState;
        public String realName;
        /**
         * The value is kept exactly as the string in the response; nothing here parses or checks
         * it.
         */
        public String signTime;

        @Override
        public String getUserName() {
            return mobile;
        }

        @Override
        public String getCardId() {
            return idCard;
        }

        @Override
        public int getId() {
            return customerId;
        }

        public int getCustomerId() {
            return customerId;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

        public int getAuthState() {
            return authState;
        }

        public void setAuthState(int authState) {
            this.authState = authState;
        }

        public int getBankState() {
            return bankState;
        }

        public void setBankState(int bankState) {
            this.bankState = bankState;
        }

        public int getBindState() {
            return bindState;
        }

        public void setBindState(int bindState) {
            this.bindState = bindState;
        }

        public int getActnState() {
            return actnState;
        }

        public void setActnState(int actnState) {
            this.actnState = actnState;
        }

        public int getExamineState() {
            return examineState;
        }

        public void setExamineState(int examineState) {
            this.examineState = examineState;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getDepositAmount() {
            return depositAmount;
        }

        public void setDepositAmount(int depositAmount) {
            this.depositAmount = depositAmount;
        }

        public int getAgreementState() {
            return agreementState;
        }

        public void setAgreementState(int agreementState) {
            this.agreementState = agreementState;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getSignTime() {
            return signTime;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }
    }
}
