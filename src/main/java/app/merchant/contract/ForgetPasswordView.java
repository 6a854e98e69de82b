/*
 * Callbacks of the forgotten-password screen, declared here directly instead of through BaseView.
 */
package app.merchant.contract;

import android.app.Activity;

import com.yf.module_bean.main.logon.CommonPhoneCodeBean;

/**
 * View side of the forgotten-password screen.
 */
public interface ForgetPasswordView {

    Activity getContext();

    void setPresenter(Object presenter);

    void setRequestReturn(Object o);

    /**
     * The SMS-code result arrives here, apart from setRequestReturn.
     */
    void setCodeReturn(CommonPhoneCodeBean commonPhoneCodeBean);
}
