package app.contract.account;

import com.yf.module_basetool.base.BasePresenter;

/**
 * Presenter contract for transaction records with positional string arguments.
 */
public interface TransactionContract extends BasePresenter<TransactionView> {

    void requestTransactionRecords(String... strings);

}
