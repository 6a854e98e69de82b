/*
 * Creates MerchantPresenter instances for Dagger. get() constructs the presenter with its empty
 * constructor, then assigns the first HTTP API, the second HTTP API and the context through
 * MerchantMembersInjector's static helpers. It takes a new value from each provider on every call.
 * create() is a static shortcut to the constructor, and the providers are kept in public final
 * fields.
 */
package app.customer.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.HttpApi2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MerchantPresenterFactory implements Factory<MerchantPresenter> {
    public final Provider<HttpApi> httpApiProvider;

    public final Provider<HttpApi2> httpApi2Provider;

    public final Provider<Context> contextProvider;

    public MerchantPresenterFactory(
            Provider<HttpApi> httpApiProvider,
            Provider<HttpApi2> httpApi2Provider,
            Provider<Context> contextProvider) {
        this.httpApiProvider = httpApiProvider;
        this.httpApi2Provider = httpApi2Provider;
        this.contextProvider = contextProvider;
    }

    /**
     * Nothing is cached here: each call builds a new presenter and injects it before returning, so
     * callers never see a presenter with unset API fields.
     */
    @Override
    public MerchantPresenter get() {
        MerchantPresenter instance = new MerchantPresenter();
        MerchantMembersInjector.injectHttpApi(instance, httpApiProvider.get());
        MerchantMembersInjector.injectHttpApi2(instance, httpApi2Provider.get());
        MerchantMembersInjector.injectContext(instance, contextProvider.get());
        return instance;
    }

    public static MerchantPresenterFactory create(
            Provider<HttpApi> httpApiProvider,
            Provider<HttpApi2> httpApi2Provider,
            Provider<Context> contextProvider) {
        return new MerchantPresenterFactory(httpApiProvider, httpApi2Provider, contextProvider);
    }
}
