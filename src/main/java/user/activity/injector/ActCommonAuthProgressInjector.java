package user.activity.injector;

import app.user.common.presenter.AuthPresenter;

import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.user_app_common.ui.activity.ActCommonAuthProgress;

import dagger.MembersInjector;

/**
 * Implements MembersInjector only as a type marker; the static setters below do the work and
 * assign references as given.
 */
public final class ActCommonAuthProgressInjector implements MembersInjector<ActCommonAuthProgress> {
    public static void injectAuthService(ActCommonAuthProgress activity, AuthPresenter authPresenter) {
        activity.authPresenter = authPresenter;
    }

    /**
     * Sets the activity's apiUrl field directly, so that field must stay non-private.
     */
    public static void injectApiUrl(ActCommonAuthProgress activity, HttpApiUrl apiUrl) {
        activity.apiUrl = apiUrl;
    }
}
