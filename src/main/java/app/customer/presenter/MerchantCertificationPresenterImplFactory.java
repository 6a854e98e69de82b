/*
 * Builds MerchantCertificationPresenterImpl instances for Dagger. get() calls the empty
 * constructor, then sets the HTTP API and context fields through the static helpers of
 * MerchantCertificationPresenterImplMembersInjector. It takes a fresh value from each provider on
 * every call, so each get() returns a separate presenter. create() is a static shortcut to the
 * constructor, and both providers are kept in public final fields.
 */
package app.customer.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MerchantCertificationPresenterImplFactory implements Factory<MerchantCertificationPresenterImpl> {
    public final Provider<HttpApi> httpApiProvider;

    public final Provider<Context> contextProvider;

    public MerchantCertificationPresenterImplFactory(
            Provider<HttpApi> httpApiProvider,
            Provider<Context> contextProvider) {
        this.httpApiProvider = httpApiProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public MerchantCertificationPresenterImpl get() {
        MerchantCertificationPresenterImpl instance = new MerchantCertificationPresenterImpl();
        MerchantCertificationPresenterImplMembersInjector.injectHttpApi(instance, httpApiProvider.get());
        MerchantCertificationPresenterImplMembersInjector.injectContext(instance, contextProvider.get());
        return instance;
    }

    public static MerchantCertificationPresenterImplFactory create(
            Provider<HttpApi> httpApiProvider,
            Provider<Context> contextProvider) {
        return new MerchantCertificationPresenterImplFactory(httpApiProvider, contextProvider);
    }
}
