/*
 * Dagger-style factory that creates a new TransactionPresenterImpl on each get() call. It then
 * uses TransactionPresenterInjector to set the presenter's HttpApi and Context from the two
 * providers. The providers are read inside get(), so every presenter receives the values they
 * return at that moment.
 */
package app.customer.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionPresenterFactory implements Factory<TransactionPresenterImpl> {

    public final Provider<HttpApi> httpApiProvider;
    public final Provider<Context> contextProvider;

    public TransactionPresenterFactory(
            Provider<HttpApi> httpApiProvider,
            Provider<Context> contextProvider) {

        this.httpApiProvider = httpApiProvider;
        this.contextProvider = contextProvider;
    }

    public static TransactionPresenterFactory create(
            Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        return new TransactionPresenterFactory(httpApiProvider, contextProvider);
    }

    @Override
    public TransactionPresenterImpl get() {

        TransactionPresenterImpl instance = new TransactionPresenterImpl();
        // The fields are set after construction, so the presenter's constructor must not rely on
        // them.
        TransactionPresenterInjector.injectHttpApi(instance, httpApiProvider.get());
        TransactionPresenterInjector.injectContext(instance, contextProvider.get());

        return instance;
    }
}
