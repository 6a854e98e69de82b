package app.contract.account;

import com.yf.module_basetool.base.BasePresenter;

/**
 * Presenter for security password and verification code requests.
 */
public interface AccountModule2 extends BasePresenter<CodeView> {

    //修改取款密码
    void submitSecurity(String o, String o1, String o2, String o3);

    //获取验证码
    void requestCode(String... strings);

    //获取是否设置安全密码
    void requestSecurity(String... strings);

}
