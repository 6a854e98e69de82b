/*
 * Event object carrying the chosen branch: its list position, name and bank number, fixed at
 * construction.
 */
package com.yf.module_bean.publicbean;

/**
 * 选中的支行，由支行选择页经 RxBus2 发出
 */
public class SelectBranchBankBean {

    public int position;
    public String instName;
    /**
     * A boxed Long, so it may be null, and unboxing a null throws.
     */
    public Long paybankNo;

    public SelectBranchBankBean(int position, String instName, Long paybankNo) {
        this.position = position;
        this.instName = instName;
        this.paybankNo = paybankNo;
    }

    public int getPosition() {
        return position;
    }

    public String getInstName() {
        return instName;
    }

    public Long getPaybankNo() {
        return paybankNo;
    }
}
