/*
 * Injects an ActCommonAuthProgress activity with an AuthPresenter and an HttpApiUrl taken from two
 * providers stored at construction.
 */
package user.activity.injector;

import app.user.common.presenter.AuthPresenter;

import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.user_app_common.ui.activity.ActCommonAuthProgress;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * injectMembers fills both fields from their providers through the static setters below, which
 * assign references as given.
 */
public final class ActCommonAuthProgressInjector implements MembersInjector<ActCommonAuthProgress> {
    private final Provider<AuthPresenter> authPresenterProvider;

    private final Provider<HttpApiUrl> apiUrlProvider;

    /**
     * Stores the providers without calling them; a null provider surfaces as a
     * NullPointerException only when injectMembers runs.
     */
    public ActCommonAuthProgressInjector(Provider<AuthPresenter> authPresenterProvider, Provider<HttpApiUrl> apiUrlProvider) {
        this.authPresenterProvider = authPresenterProvider;
        this.apiUrlProvider = apiUrlProvider;
    }

    @Override
    public void injectMembers(ActCommonAuthProgress activity) {
        injectAuthPresenter(activity, authPresenterProvider.get());
        // The URL is fetched after the presenter, so if the presenter provider throws, this line
        // is never reached and the activity keeps its old apiUrl as well.
        injectApiUrl(activity, apiUrlProvider.get());
    }

    public static void injectAuthPresenter(ActCommonAuthProgress activity, AuthPresenter authPresenter) {
        activity.authPresenter = authPresenter;
    }

    public static void injectApiUrl(ActCommonAuthProgress activity, HttpApiUrl apiUrl) {
        activity.apiUrl = apiUrl;
    }
}
