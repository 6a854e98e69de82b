/*
 * Callbacks through which a presenter sends the user to the main, login or guide page.
 */
package app.guide;

import com.yf.module_basetool.base.BaseViewRefactor;

public interface NavigationView extends BaseViewRefactor {

    /**
     * 启动主页
     */
    void startMainPage();

    /**
     * 启动登录页
     */
    void startLoginPage();

    /**
     * 启动引导页
     */
    void startGuide();
}
