/*
 * Callbacks that RegisterPresenterImpl reports to on the registration screen.
 */
package app.user.common.contract;

import android.app.Activity;

import com.yf.module_basetool.base.BaseView;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;

/**
 * 注册页：注册结果走 setRequestReturn，验证码结果走 setCodeReturn
 */
public interface RegisterView extends BaseView<Object, Object> {

    /**
     * Narrowed to Activity so presenters can build dialogs and observers from it.
     */
    @Override
    Activity getContext();

    void setCodeReturn(CommonPhoneCodeBean data);
}
