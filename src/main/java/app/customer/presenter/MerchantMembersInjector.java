/*
 * Writes the three injected fields of an existing MerchantPresenter: the first HTTP API, the
 * second HTTP API and the context. injectMembers takes one value from each provider in that order
 * and passes it to the matching static helper. MerchantPresenterFactory calls the same helpers
 * right after constructing the presenter, so both paths leave the presenter in the same state.
 */
package app.customer.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.HttpApi2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantMembersInjector implements MembersInjector<MerchantPresenter> {
    private final Provider<HttpApi> httpApiProvider;

    private final Provider<HttpApi2> httpApi2Provider;

    private final Provider<Context> contextProvider;

    public MerchantMembersInjector(Provider<HttpApi> httpApiProvider, Provider<HttpApi2> httpApi2Provider, Provider<Context> contextProvider) {
        this.httpApiProvider = httpApiProvider;
        this.httpApi2Provider = httpApi2Provider;
        this.contextProvider = contextProvider;
    }

    @Override
    public void injectMembers(MerchantPresenter instance) {
        injectHttpApi(instance, httpApiProvider.get());
        injectHttpApi2(instance, httpApi2Provider.get());
        injectContext(instance, contextProvider.get());
    }

    /**
     * Plain field assignment with no null check, so whatever the provider returned is stored as
     * is.
     */
    public static void injectHttpApi(MerchantPresenter instance, HttpApi httpApi) {
        instance.httpApi = httpApi;
    }

    public static void injectHttpApi2(MerchantPresenter instance, HttpApi2 httpApi2) {
        instance.httpApi2 = httpApi2;
    }

    public static void injectContext(MerchantPresenter instance, Context context) {
        instance.context = context;
    }
}
