package user.activity.injector;

import app.user.common.presenter.AuthPresenter;

import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.user_app_common.ui.activity.ActCommonAuthNext;

import dagger.MembersInjector;

/**
 * Implements MembersInjector only as a type marker; the static setters below do the work and
 * assign the given reference unchanged.
 */
public final class ActCommonAuthNextInjector implements MembersInjector<ActCommonAuthNext> {
    public static void injectAuthService(ActCommonAuthNext activity, AuthPresenter authPresenter) {
        activity.authPresenter = authPresenter;
    }

    /**
     * Overwrites any earlier value.
     */
    public static void injectApiUrl(ActCommonAuthNext activity, HttpApiUrl apiUrl) {
        activity.apiUrl = apiUrl;
    }
}
