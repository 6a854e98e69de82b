/*
 * Static setters that put an HttpApi and a Context into a UserQuotaPresenter's fields.
 * injectMembers has an empty body, so only callers of the static methods set those fields.
 */
package app.customer.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.MembersInjector;

public final class UserQuotaPresenterInjector implements MembersInjector<UserQuotaPresenter> {

    public static void injectHttpApi(UserQuotaPresenter instance, HttpApi httpApi) {
        instance.httpApi = httpApi;
    }

    public static void injectContext(UserQuotaPresenter instance, Context context) {
        instance.context = context;
    }

    @Override
    public void injectMembers(UserQuotaPresenter instance) {
    }
}
