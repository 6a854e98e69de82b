/*
 * Callbacks for BankCardPresenter: setRequestReturn takes a generic result, setCodeReturn takes a
 * phone code bean, and getContext supplies the host activity.
 */
package app.contract.account;

import android.app.Activity;

import app.customer.presenter.BankCardPresenter;

import com.yf.module_basetool.base.BaseView;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;

public interface CodeView<T> extends BaseView<BankCardPresenter, T> {


    Activity getContext();

    @Override
    void setRequestReturn(T t);

    void setCodeReturn(CommonPhoneCodeBean commonPhoneCodeBean);
}
