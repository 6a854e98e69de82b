/*
 * Plain data holder for one terminal (device) record: service provider, merchant name and number,
 * terminal number, serial code, binding and activation state, fee rates and cumulative transaction
 * totals. Every field is public and also has a getter and a setter that copy the value with no
 * checks. It does not implement Parcelable, so it cannot be put into a Bundle as a Parcelable.
 */
package com.yf.module_bean.generaluser.mine;

public class MyTerminalBean {
    public String agentName;           //   服务商
    /**
     * Activation state is an int, while bindState below is a String. Compare bindState with equals
     * rather than with ==.
     */
    public int actnState;               //  机具激活状态
    public String customerName;        //   商户名称
    public String NMSQ;
    public String terminalNo;          //  终端号
    public String bindSN;               // 机身码
    public String bindState;            // 绑定状态
    public String customerNo;           // 商户编号
    public String realName;             // 真实姓名
    /**
     * This and the other rate and fee values are kept as text, and nothing here parses them.
     * Callers that need numbers must handle null or non-numeric strings themselves.
     */
    public String qrcodeFee;            //扫码费率
    public String fee;                  // 按笔费率
    public String rate;
    /**
     * The totals are 64-bit whole numbers and stay 0 when the source gives no value.
     */
    public long totalTxnAmt;  // 累计交易金额
    public long totalTxnCount; // 累计交易笔数
    public long depositAmt;       // 累计入账金额
    public String debitFeeRate;             // 借记卡刷卡费率
    /**
     * Kept as a String like the rates, so no arithmetic can be done on it without parsing it
     * first.
     */
    public String debitHighestAmount;       // 借记卡刷卡最高手续费
    public String unionPayRate;             // 银联二维码费率

    public int getActnState() {
        return actnState;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getBindSN() {
        return bindSN;
    }

    public String getBindState() {
        return bindState;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public String getDebitFeeRate() {
        return debitFeeRate;
    }

    public String getDebitHighestAmount() {
        return debitHighestAmount;
    }

    public long getDepositAmt() {
        return depositAmt;
    }

    public String getFee() {
        return fee;
    }

    public String getNMSQ() {
        return NMSQ;
    }

    public String getQrcodeFee() {
        return qrcodeFee;
    }

    public String getRate() {
        return rate;
    }

    public String getRealName() {
        return realName;
    }

    public String getTerminalNo() {
        return terminalNo;
    }

    public long getTotalTxnAmt() {
        return totalTxnAmt;
    }

    public long getTotalTxnCount() {
        return totalTxnCount;
    }

    public String getUnionPayRate() {
        return unionPayRate;
    }

    public void setActnState(int actnState) {
        this.actnState = actnState;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setBindSN(String bindSN) {
        this.bindSN = bindSN;
    }

    /**
     * Stores whatever string is given, including null. No check is made against a set of allowed
     * states.
     */
    public void setBindState(String bindState) {
        this.bindState = bindState;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public void setDebitFeeRate(String debitFeeRate) {
        this.debitFeeRate = debitFeeRate;
    }

    public void setDebitHighestAmount(String debitHighestAmount) {
        this.debitHighestAmount = debitHighestAmount;
    }

    public void setDepositAmt(long depositAmt) {
        this.depositAmt = depositAmt;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setNMSQ(String NMSQ) {
        this.NMSQ = NMSQ;
    }

    public void setQrcodeFee(String qrcodeFee) {
        this.qrcodeFee = qrcodeFee;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setTerminalNo(String terminalNo) {
        this.terminalNo = terminalNo;
    }

    public void setTotalTxnAmt(long totalTxnAmt) {
        this.totalTxnAmt = totalTxnAmt;
    }

    public void setTotalTxnCount(long totalTxnCount) {
        this.totalTxnCount = totalTxnCount;
    }

    public void setUnionPayRate(String unionPayRate) {
        this.unionPayRate = unionPayRate;
    }
}
