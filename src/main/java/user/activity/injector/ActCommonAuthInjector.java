/*
 * Defines a Dagger members-injector type for ActCommonAuth whose static method writes a given
 * AuthPresenter straight into the activity's presenter field, with no null check.
 */
package user.activity.injector;

import app.user.common.presenter.AuthPresenter;

import com.yf.user_app_common.ui.activity.ActCommonAuth;

import dagger.MembersInjector;

public final class ActCommonAuthInjector implements MembersInjector<ActCommonAuth> {
    /**
     * Fills the activity's presenter field.
     */
    public static void injectAuthPresenter(ActCommonAuth activity, AuthPresenter authPresenter) {
        activity.presenter = authPresenter;
    }
}
