/*
 * Settings-screen view whose host is returned as an Activity.
 */
package app.merchant.contract;

import android.app.Activity;

import com.yf.module_basetool.base.BaseView;

/**
 * 设置页：退出登录成功走 setRequestReturn
 */
public interface AccountInfoView extends BaseView<Object, Object> {

    /**
     * Overrides the base declaration with an Activity return type.
     */
    @Override
    Activity getContext();
}
