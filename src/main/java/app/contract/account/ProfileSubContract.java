/*
 * Presenter contract that adds no calls beyond BasePresenter's takeView and dropView.
 */
package app.contract.account;

import com.yf.module_basetool.base.BasePresenter;

public interface ProfileSubContract extends BasePresenter<ProfileSubView> {
}
