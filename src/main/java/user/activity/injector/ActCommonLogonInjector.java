/*
 * Sets an ActCommonLogon activity's apiUrl to the HttpApiUrl returned by the stored provider;
 * nothing else on the activity is touched.
 */
package user.activity.injector;

import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.user_app_common.ui.activity.ActCommonLogon;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActCommonLogonInjector implements MembersInjector<ActCommonLogon> {
    private final Provider<HttpApiUrl> apiUrlProvider;

    public ActCommonLogonInjector(Provider<HttpApiUrl> apiUrlProvider) {
        this.apiUrlProvider = apiUrlProvider;
    }

    @Override
    public void injectMembers(ActCommonLogon activity) {
        // Fetches from the provider on every call, overwriting any apiUrl set before.
        injectApiUrl(activity, apiUrlProvider.get());
    }

    public static void injectApiUrl(ActCommonLogon activity, HttpApiUrl apiUrl) {
        activity.apiUrl = apiUrl;
    }
}
