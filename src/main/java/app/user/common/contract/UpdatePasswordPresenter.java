package app.user.common.contract;

import com.yf.module_basetool.base.BasePresenter;

/**
 * 修改密码
 */
public interface UpdatePasswordPresenter extends BasePresenter<UpdatePasswordView> {

    /**
     * accountType, old password, new password, confirm password, customerId
     */
    void updatePassword(String... params);
}
