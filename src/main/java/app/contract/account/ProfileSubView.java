/*
 * View type for ProfileSubPresenterImpl that adds nothing to BaseView.
 */
package app.contract.account;

import app.presenter.customer.ProfileSubPresenterImpl;

import com.yf.module_basetool.base.BaseView;

public interface ProfileSubView<T> extends BaseView<ProfileSubPresenterImpl, T> {

}
