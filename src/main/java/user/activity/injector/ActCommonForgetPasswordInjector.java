/*
 * Supplies an ActCommonForgetPassword activity with a ForgetPasswordService by asking the stored
 * provider on every injectMembers call.
 */
package user.activity.injector;

import app.user.common.presenter.ForgetPasswordService;

import com.yf.user_app_common.ui.activity.ActCommonForgetPassword;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * injectMembers fills the field from its provider; callers may also use the static setter directly.
 */
public final class ActCommonForgetPasswordInjector implements MembersInjector<ActCommonForgetPassword> {
    private final Provider<ForgetPasswordService> forgetPasswordServiceProvider;

    public ActCommonForgetPasswordInjector(Provider<ForgetPasswordService> forgetPasswordServiceProvider) {
        this.forgetPasswordServiceProvider = forgetPasswordServiceProvider;
    }

    @Override
    public void injectMembers(ActCommonForgetPassword activity) {
        // Calling injectMembers twice fetches a second time and overwrites presenter with the
        // newer result.
        injectForgetPasswordService(activity, forgetPasswordServiceProvider.get());
    }

    public static void injectForgetPasswordService(ActCommonForgetPassword activity, ForgetPasswordService forgetPasswordService) {
        // The service is kept under the name presenter; no null check happens, so passing null
        // clears the field.
        activity.presenter = forgetPasswordService;
    }
}
