/*
 * Combines an int deposit amount, a HuaBoRdDetailBean in posDetail and a CallBackRdDetailBean
 * under the capitalised field ROWS. The accessors for ROWS are getROWS and setROWS. No field is
 * derived from another.
 */
package com.yf.module_bean.agent.home;

public class CallBackRdDetailBeanPa {

    public int depositAmt;
    public HuaBoRdDetailBean posDetail;
    public CallBackRdDetailBean ROWS;


    public int getDepositAmt() {
        return depositAmt;
    }

    public HuaBoRdDetailBean getPosDetail() {
        return posDetail;
    }

    public CallBackRdDetailBean getROWS() {
        return ROWS;
    }

    public void setDepositAmt(int depositAmt) {
        this.depositAmt = depositAmt;
    }

    public void setPosDetail(HuaBoRdDetailBean posDetail) {
        this.posDetail = posDetail;
    }

    public void setROWS(CallBackRdDetailBean ROWS) {
        this.ROWS = ROWS;
    }
}
