package user.activity.injector;

import app.user.common.presenter.UpdatePasswordService;

import com.yf.user_app_common.ui.activity.ActCommonUpdatePassword;

import dagger.MembersInjector;

/**
 * Holds only a static setter, so callers invoke it directly rather than through an instance.
 */
public final class ActCommonUpdatePasswordInjector implements MembersInjector<ActCommonUpdatePassword> {
    /**
     * Stores the service in the activity's presenter field, replacing any earlier value.
     */
    public static void injectUpdatePasswordService(ActCommonUpdatePassword activity, UpdatePasswordService updatePasswordService) {
        activity.presenter = updatePasswordService;
    }
}
