/*
 * Contract for loading the bank list that the bank picker shows.
 */
package com.app.common.contract;

import com.yf.module_basetool.base.BasePresenter;

/**
 * 选择银行：银行列表
 */
public interface BankCardSourcePresenter extends BasePresenter<BankCardSourceView> {

    /**
     * The result goes to the view's setRequestReturn.
     */
    void requestBankList();
}
