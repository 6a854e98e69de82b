package app.customer.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.MembersInjector;

/**
 * Assigns the public fields of MerchantCertificationPresenterImpl directly.
 */
public final class HttpContextMembersInjector implements MembersInjector<MerchantCertificationPresenterImpl> {
    public static void injectHttpApi(MerchantCertificationPresenterImpl instance, HttpApi httpApi) {
        instance.httpApi = httpApi;
    }

    /**
     * Overwrites whatever context the instance already had.
     */
    public static void injectContext(
            MerchantCertificationPresenterImpl instance, Context context) {
        instance.context = context;
    }
}
