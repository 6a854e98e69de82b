/*
 * Carries one bank card's withdrawal details: logo, account and bank name, per-transaction and
 * daily limits, the requested amount, a coupon id and two state codes. It is a plain bean with no
 * parcelling, read and written through public fields or matching getters and setters.
 */
package com.yf.module_bean.generaluser.home;

public class UserCashBankMsgBean {

    public String bankLogUrl;
    public String account;
    public String bankName;
    /**
     * The limits are Strings while amount is a long, so comparing an amount with a limit first
     * requires parsing the limit text.
     */
    public String maxAmount;
    public String minAmount;
    /**
     * The explicit 0 is the same value an int field gets by default.
     */
    public int actnState = 0;
    public int examineState;

    /**
     * A long defaults to 0, so an amount that was never set reads as zero.
     */
    public long amount;
    public int couponId;

    public String getAccount() {
        return account;
    }

    public int getActnState() {
        return actnState;
    }

    public long getAmount() {
        return amount;
    }

    public String getBankLogUrl() {
        return bankLogUrl;
    }

    public String getBankName() {
        return bankName;
    }

    public int getCouponId() {
        return couponId;
    }

    /**
     * Returns dayMaxAmount, a field declared at the end of the class.
     */
    public String getDayMaxAmount() {
        return dayMaxAmount;
    }

    public int getExamineState() {
        return examineState;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setActnState(int actnState) {
        this.actnState = actnState;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setBankLogUrl(String bankLogUrl) {
        this.bankLogUrl = bankLogUrl;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setDayMaxAmount(String dayMaxAmount) {
        this.dayMaxAmount = dayMaxAmount;
    }

    public void setExamineState(int examineState) {
        this.examineState = examineState;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    /**
     * Belongs with maxAmount and minAmount; it is a String like them, and getDayMaxAmount and
     * setDayMaxAmount handle it.
     */
    public String  dayMaxAmount;
}
