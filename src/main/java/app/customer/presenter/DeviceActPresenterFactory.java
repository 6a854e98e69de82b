/*
 * Dagger-style factory that builds a new DeviceActPresenterImpl on every get() call and then sets
 * its HttpApi and Context fields through DeviceActPresenterInjector. The providers are read inside
 * get() rather than in the constructor, so each presenter receives whatever they return at that
 * moment.
 */
package app.customer.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceActPresenterFactory implements Factory<DeviceActPresenterImpl> {

    public final Provider<HttpApi> httpApiProvider;
    public final Provider<Context> contextProvider;

    public DeviceActPresenterFactory(
            Provider<HttpApi> httpApiProvider,
            Provider<Context> contextProvider) {

        this.httpApiProvider = httpApiProvider;
        this.contextProvider = contextProvider;
    }

    public static DeviceActPresenterFactory create(
            Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        return new DeviceActPresenterFactory(httpApiProvider, contextProvider);
    }

    @Override
    public DeviceActPresenterImpl get() {

        DeviceActPresenterImpl instance = new DeviceActPresenterImpl();
        // Both fields are assigned only after the constructor has returned, matching the
        // presenter's field injection.
        DeviceActPresenterInjector.injectHttpApi(instance, httpApiProvider.get());
        DeviceActPresenterInjector.injectContext(instance, contextProvider.get());

        return instance;
    }
}
