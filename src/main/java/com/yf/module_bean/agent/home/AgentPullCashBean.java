/*
 * Holds withdrawal data: account, bank name and logo address, current balance, minimum amount, and
 * a list of TypeListResBean entries, all as public fields with accessors.
 */
package com.yf.module_bean.agent.home;

import com.yf.module_bean.generaluser.mine.TypeListResBean;

import java.util.ArrayList;

/**
 * 代理商提现
 */
public class AgentPullCashBean {
    public String account;
    /**
     * balance and minWithDrawBalance are ints, so a check of one against the other is whole-number
     * only and both read 0 until set.
     */
    public int balance;
    public String bankLogUrl;
    public String bankName;
    public int minWithDrawBalance;
    /**
     * The field is typed ArrayList rather than List, so the setter must be passed an ArrayList;
     * the getter returns the stored list itself.
     */
    public ArrayList<TypeListResBean> typeListRes;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getBankLogUrl() {
        return bankLogUrl;
    }

    public void setBankLogUrl(String bankLogUrl) {
        this.bankLogUrl = bankLogUrl;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public int getMinWithDrawBalance() {
        return minWithDrawBalance;
    }

    public void setMinWithDrawBalance(int minWithDrawBalance) {
        this.minWithDrawBalance = minWithDrawBalance;
    }

    public ArrayList<TypeListResBean> getTypeListRes() {
        return typeListRes;
    }

    public void setTypeListRes(ArrayList<TypeListResBean> typeListRes) {
        this.typeListRes = typeListRes;
    }

}
