package base.presenter.user.contract;

import com.yf.module_basetool.base.BasePresenter;

/**
 * 银行卡管理：查询、删除、设置默认卡
 */
public interface BankCardPresenter extends BasePresenter<BankCardView> {

    //银行卡列表：登录类型
    void requestBankCards(String... strings);

    //删除银行卡：登录类型, 卡ID
    void deleteBankCard(String... strings);

    //设置默认卡：登录类型, 卡类型, 卡ID, "cash"(提现选卡) 或 "other"
    void setDefaultCard(String... strings);
}
