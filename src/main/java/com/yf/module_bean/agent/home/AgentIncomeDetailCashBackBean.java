/*
 * Holds a cash-back income result: an int total, a PARAMBean of four int values, and a list of
 * LoanListBean rows, each a flat set of public fields with getter and setter pairs. Both nested
 * classes are static, so they can be created on their own without an outer instance. The outer
 * object only keeps references, so the PARAM object and the list it returns are the same ones that
 * were set.
 */
package com.yf.module_bean.agent.home;

import java.util.List;

public class AgentIncomeDetailCashBackBean {

    public PARAMBean PARAM;
    /**
     * sumProfit is stored as given; nothing here adds up the rows of loanList to produce it, so
     * the two can disagree when set separately.
     */
    public int sumProfit;
    public List<LoanListBean> loanList;

    public PARAMBean getPARAM() {
        return PARAM;
    }

    public void setPARAM(PARAMBean PARAM) {
        this.PARAM = PARAM;
    }

    public int getSumProfit() {
        return sumProfit;
    }

    public void setSumProfit(int sumProfit) {
        this.sumProfit = sumProfit;
    }

    public List<LoanListBean> getLoanList() {
        return loanList;
    }

    public void setLoanList(List<LoanListBean> loanList) {
        this.loanList = loanList;
    }

    /**
     * Four int values with accessors and no logic; each reads 0 until set.
     */
    public static class PARAMBean {

        public int M;
        public int N;
        public int T;
        public int TP;

        public int getM() {
            return M;
        }

        public void setM(int M) {
            this.M = M;
        }

        public int getN() {
            return N;
        }

        public void setN(int N) {
            this.N = N;
        }

        public int getT() {
            return T;
        }

        public void setT(int T) {
            this.T = T;
        }

        public int getTP() {
            return TP;
        }

        public void setTP(int TP) {
            this.TP = TP;
        }
    }

    /**
     * Each row mixes int amounts (price, toPrice) with String amounts (shareAmount, txnAmount), so
     * the String ones must be parsed before arithmetic and the int ones cannot hold fractions.
     */
    public static class LoanListBean {

        /**
         * createTime and profitDate are plain Strings with no parsing or format check.
         */
        public String createTime;
        /**
         * payCardNo and sn are Strings, so leading zeros and long digit runs are kept exactly.
         */
        public String payCardNo;
        public int price;
        public int profitCashbackId;
        public String profitDate;
        public int profitLevel;
        public int profitOrderId;
        /**
         * profitType is an int code kept next to profitTypeVal, a String; the two are set
         * independently and nothing here keeps them in step.
         */
        public int profitType;
        public String profitTypeVal;
        public String shareAmount;
        public String sn;
        /**
         * targetId, toAgentId, profitOrderId and profitCashbackId are ints, so an id never set
         * reads as 0.
         */
        public int targetId;
        public int toAgentId;
        public int toPrice;
        public String txnAmount;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPayCardNo() {
            return payCardNo;
        }

        public void setPayCardNo(String payCardNo) {
            this.payCardNo = payCardNo;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getProfitCashbackId() {
            return profitCashbackId;
        }

        public void setProfitCashbackId(int profitCashbackId) {
            this.profitCashbackId = profitCashbackId;
        }

        public String getProfitDate() {
            return profitDate;
        }

        public void setProfitDate(String profitDate) {
            this.profitDate = profitDate;
        }

        public int getProfitLevel() {
            return profitLevel;
        }

        public void setProfitLevel(int profitLevel) {
            this.profitLevel = profitLevel;
        }

        public int getProfitOrderId() {
            return profitOrderId;
        }

        public void setProfitOrderId(int profitOrderId) {
            this.profitOrderId = profitOrderId;
        }

        public int getProfitType() {
            return profitType;
        }

        public void setProfitType(int profitType) {
            this.profitType = profitType;
        }

        public String getProfitTypeVal() {
            return profitTypeVal;
        }

        public void setProfitTypeVal(String profitTypeVal) {
            this.profitTypeVal = profitTypeVal;
        }

        public String getShareAmount() {
            return shareAmount;
        }

        public void setShareAmount(String shareAmount) {
            this.shareAmount = shareAmount;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public int getTargetId() {
            return targetId;
        }

        public void setTargetId(int targetId) {
            this.targetId = targetId;
        }

        public int getToAgentId() {
            return toAgentId;
        }

        public void setToAgentId(int toAgentId) {
            this.toAgentId = toAgentId;
        }

        public int getToPrice() {
            return toPrice;
        }

        public void setToPrice(int toPrice) {
            this.toPrice = toPrice;
        }

        public String getTxnAmount() {
            return txnAmount;
        }

        public void setTxnAmount(String txnAmount) {
            this.txnAmount = txnAmount;
        }
    }
}
