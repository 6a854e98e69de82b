/*
 * Response listing bank cards. Each BankListBean carries the card id, account, bank name, logo URL
 * and a default flag, all read through getters.
 */
package com.yf.module_bean.main.home;

import java.util.List;

/**
 * 银行卡列表；isDefault 为 1 的是默认卡
 */
public class CommonSearchSettleCardBean {

    public List<BankListBean> bankList;

    public List<BankListBean> getBankList() {
        return bankList;
    }

    public static class BankListBean {
        public int bankCardId;
        public String account;
        public String bankName;
        public String bankLogUrl;
        /**
         * An int, not a boolean: 1 marks the default card, and any other value does not.
         */
        public int isDefault;

        public int getBankCardId() {
            return bankCardId;
        }

        public String getAccount() {
            return account;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankLogUrl() {
            return bankLogUrl;
        }

        public int getIsDefault() {
            return isDefault;
        }
    }
}
