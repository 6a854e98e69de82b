/*
 * Injects an ActCommonAuthNext activity with an AuthPresenter and an HttpApiUrl, both drawn from
 * providers held since construction.
 */
package user.activity.injector;

import app.user.common.presenter.AuthPresenter;

import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.user_app_common.ui.activity.ActCommonAuthNext;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * injectMembers fills both fields from their providers through the static setters below, which
 * assign the given reference unchanged.
 */
public final class ActCommonAuthNextInjector implements MembersInjector<ActCommonAuthNext> {
    private final Provider<AuthPresenter> authPresenterProvider;

    private final Provider<HttpApiUrl> apiUrlProvider;

    /**
     * The providers are only stored here and neither is called yet, so a null provider fails with
     * a NullPointerException inside injectMembers rather than at construction.
     */
    public ActCommonAuthNextInjector(Provider<AuthPresenter> authPresenterProvider, Provider<HttpApiUrl> apiUrlProvider) {
        this.authPresenterProvider = authPresenterProvider;
        this.apiUrlProvider = apiUrlProvider;
    }

    @Override
    public void injectMembers(ActCommonAuthNext activity) {
        // Each call asks both providers again, so whether activities share one presenter or URL
        // object depends on how the providers are scoped.
        injectAuthPresenter(activity, authPresenterProvider.get());
        injectApiUrl(activity, apiUrlProvider.get());
    }

    public static void injectAuthPresenter(ActCommonAuthNext activity, AuthPresenter authPresenter) {
        activity.authPresenter = authPresenter;
    }

    public static void injectApiUrl(ActCommonAuthNext activity, HttpApiUrl apiUrl) {
        activity.apiUrl = apiUrl;
    }
}
