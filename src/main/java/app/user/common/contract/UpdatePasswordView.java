/*
 * Callbacks that UpdatePasswordPresenterImpl reports to, with an Activity context for dialogs.
 */
package app.user.common.contract;

import android.app.Activity;

import com.yf.module_basetool.base.BaseView;

/**
 * 修改密码页：修改成功走 setRequestReturn
 */
public interface UpdatePasswordView extends BaseView<Object, Object> {

    @Override
    Activity getContext();
}
