/*
 * Supplies an ActCommonUpdatePassword activity with an UpdatePasswordService from the provider
 * held since construction, stored in presenter.
 */
package user.activity.injector;

import app.user.common.presenter.UpdatePasswordService;

import com.yf.user_app_common.ui.activity.ActCommonUpdatePassword;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * injectMembers fills the field from its provider; callers may also use the static setter directly.
 */
public final class ActCommonUpdatePasswordInjector implements MembersInjector<ActCommonUpdatePassword> {
    private final Provider<UpdatePasswordService> updatePasswordServiceProvider;

    public ActCommonUpdatePasswordInjector(Provider<UpdatePasswordService> updatePasswordServiceProvider) {
        this.updatePasswordServiceProvider = updatePasswordServiceProvider;
    }

    @Override
    public void injectMembers(ActCommonUpdatePassword activity) {
        // Asks the provider again on every call, so reinjecting overwrites presenter with a
        // possibly different instance.
        injectUpdatePasswordService(activity, updatePasswordServiceProvider.get());
    }

    public static void injectUpdatePasswordService(ActCommonUpdatePassword activity, UpdatePasswordService updatePasswordService) {
        // Assigns the reference as given; passing null leaves presenter empty.
        activity.presenter = updatePasswordService;
    }
}
