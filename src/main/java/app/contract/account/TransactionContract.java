package app.contract.account;

import com.yf.module_basetool.base.BasePresenter;

/**
 * Presenter contract for the merchant certification result with positional string arguments.
 */
public interface TransactionContract extends BasePresenter<TransactionView> {

    void requestCertificationResult(String... strings);

}
