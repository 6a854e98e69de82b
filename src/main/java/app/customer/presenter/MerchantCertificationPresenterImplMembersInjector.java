/*
 * Fills the httpApi and context fields of a MerchantCertificationPresenterImpl that already
 * exists. injectMembers takes one value from each provider and writes it through the static
 * injectHttpApi and injectContext helpers. MerchantCertificationPresenterImplFactory also calls
 * those helpers directly after it constructs the presenter, so both paths leave the same two
 * fields set.
 */
package app.customer.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantCertificationPresenterImplMembersInjector implements MembersInjector<MerchantCertificationPresenterImpl> {
    private final Provider<HttpApi> httpApiProvider;

    private final Provider<Context> contextProvider;

    public MerchantCertificationPresenterImplMembersInjector(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        this.httpApiProvider = httpApiProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public void injectMembers(MerchantCertificationPresenterImpl instance) {
        injectHttpApi(instance, httpApiProvider.get());
        injectContext(instance, contextProvider.get());
    }

    public static void injectHttpApi(MerchantCertificationPresenterImpl instance, HttpApi httpApi) {
        instance.httpApi = httpApi;
    }

    public static void injectContext(
            MerchantCertificationPresenterImpl instance, Context context) {
        instance.context = context;
    }
}
