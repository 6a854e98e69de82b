/*
 * Bank card screen calls that list the bound cards and delete one, answered through CardView.
 */
package app.contract.account;

import com.yf.module_basetool.base.BasePresenter;

public interface CardContract extends BasePresenter<CardView> {

    //绑定银行卡查询
    void requestCards(String... strings);


    //删除银行卡
    void deleteCard(String... strings);
}
