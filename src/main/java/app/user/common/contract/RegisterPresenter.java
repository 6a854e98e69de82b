package app.user.common.contract;

/**
 * 注册：获取短信验证码，注册（代理端带邀请码）
 */
public interface RegisterPresenter {

    void takeView(RegisterView view);

    /**
     * mobile, accountType
     */
    void requestPhoneCode(String... params);

    /**
     * mobile, code, password, confirm password, accountType
     */
    void register(String... params);

    /**
     * mobile, code, password, accountType, invite code
     */
    void registerWithInvite(String... params);
}
