package user.activity.injector;

import app.user.common.presenter.ForgetPasswordService;

import com.yf.user_app_common.ui.activity.ActCommonForgetPassword;

import dagger.MembersInjector;

/**
 * Holds only a static setter, so callers invoke it directly rather than through an instance.
 */
public final class ActCommonForgetPasswordInjector implements MembersInjector<ActCommonForgetPassword> {
    /**
     * Stores the service in the activity's presenter field, replacing any earlier value.
     */
    public static void injectForgetPasswordService(ActCommonForgetPassword activity, ForgetPasswordService forgetPasswordService) {
        activity.presenter = forgetPasswordService;
    }
}
