package app.customer.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.HttpApi2;

import dagger.MembersInjector;

/**
 * Fields are assigned directly, which is why MerchantPresenter keeps them public.
 */
public final class MerchantMembersInjector implements MembersInjector<MerchantPresenter> {
    public static void injectHttpApi(MerchantPresenter instance, HttpApi httpApi) {
        instance.httpApi = httpApi;
    }

    /**
     * httpApi2 is needed only by uploadFile.
     */
    public static void injectHttpApi2(MerchantPresenter instance, HttpApi2 httpApi2) {
        instance.httpApi2 = httpApi2;
    }

    public static void injectContext(MerchantPresenter instance, Context context) {
        instance.context = context;
    }
}
