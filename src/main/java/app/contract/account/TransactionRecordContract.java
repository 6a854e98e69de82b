/*
 * Transaction record query with positional string arguments, answered through
 * TransactionRecordView.
 */
package app.contract.account;

import com.yf.module_basetool.base.BasePresenter;

public interface TransactionRecordContract extends BasePresenter<TransactionRecordView> {
    void requestTransactionRecords(String... strings);
}
