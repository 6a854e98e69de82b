package app.contract.account;

import com.yf.module_basetool.base.BasePresenter;

/**
 * Three order requests sharing one view callback set.
 */
public interface WalletContract extends BasePresenter<WalletView> {

    void reportOrderState(String... strings);

    void reportPayResult(String... strings);

    void createOrder(String... strings);
}
