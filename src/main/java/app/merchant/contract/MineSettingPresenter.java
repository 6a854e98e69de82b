/*
 * Presenter contract for logging out, which drives an AccountInfoView.
 */
package app.merchant.contract;

import com.yf.module_basetool.base.BasePresenter;

/**
 * 设置页：退出登录（api_012）
 */
public interface MineSettingPresenter extends BasePresenter<AccountInfoView> {

    void logout(String... params);
}
