/*
 * Device activation check result; isBuyVip() returns the boolean field of the same name directly.
 */
package com.yf.module_bean.generaluser.mine;

/**
 * 设备激活查询：激活押金（0 表示无需缴纳）和是否已购买VIP
 */
public class UserDeviceActBean {

    public int depositAmount;
    public boolean isBuyVip;

    public int getDepositAmount() {
        return depositAmount;
    }

    public boolean isBuyVip() {
        return isBuyVip;
    }
}
