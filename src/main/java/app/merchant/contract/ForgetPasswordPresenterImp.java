package app.merchant.contract;

import com.yf.module_basetool.base.BasePresenter;

/**
 * Presenter of the forgotten-password screen: reset the password, request the SMS code.
 */
public interface ForgetPasswordPresenterImp extends BasePresenter<ForgetPasswordView> {

    void resetPassword(String... params);

    void getPhoneCode(String... params);
}
