/*
 * Callbacks for CardPresenterImpl: the card list body arrives through setRequestReturn, and a
 * deletion arrives through setRequestDeleteCard with the full result wrapper.
 */
package app.contract.account;

import android.app.Activity;

import app.customer.presenter.CardPresenterImpl;

import com.yf.module_basetool.base.BaseView;
import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_bean.publicbean.ResultActionBean;

public interface CardView<T> extends BaseView<CardPresenterImpl, T> {
    Activity getContext();

    @Override
    void setRequestReturn(T t);

    void setRequestDeleteCard(BaseHttpResultBean<ResultActionBean> cardBean);
}
