/*
 * Injects an ActCommonRegister activity with an HttpApiUrl and a RegisterService, each obtained
 * from its own provider stored at construction.
 */
package user.activity.injector;

import app.user.common.presenter.RegisterService;

import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.user_app_common.ui.activity.ActCommonRegister;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActCommonRegisterInjector implements MembersInjector<ActCommonRegister> {
    private final Provider<HttpApiUrl> apiUrlProvider;

    private final Provider<RegisterService> registerServiceProvider;

    public ActCommonRegisterInjector(Provider<HttpApiUrl> apiUrlProvider, Provider<RegisterService> registerServiceProvider) {
        this.apiUrlProvider = apiUrlProvider;
        this.registerServiceProvider = registerServiceProvider;
    }

    @Override
    public void injectMembers(ActCommonRegister activity) {
        // The URL is injected first; if that provider throws, the register service is never
        // fetched and presenter keeps its old value.
        injectApiUrl(activity, apiUrlProvider.get());
        injectRegisterService(activity, registerServiceProvider.get());
    }

    public static void injectApiUrl(ActCommonRegister activity, HttpApiUrl apiUrl) {
        activity.apiUrl = apiUrl;
    }

    public static void injectRegisterService(ActCommonRegister activity, RegisterService registerService) {
        // The RegisterService is stored in the field named presenter, so register logic on the
        // activity is reached through that name.
        activity.presenter = registerService;
    }
}
