package app.contract.account;

import com.yf.module_basetool.base.BasePresenter;

/**
 * Presenter for the credit card check: card list, verification code and binding.
 */
public interface AccountModule2 extends BasePresenter<CodeView> {

    //信用卡验证短信
    void requestCardCode(String bankMobile, String idCard, String accountName, String account);

    //银行卡列表
    void requestCards(String... strings);

    //绑定信用卡
    void bindCreditCard(String... strings);

}
