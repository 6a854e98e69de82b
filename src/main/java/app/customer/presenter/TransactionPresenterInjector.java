/*
 * Static setters that assign TransactionPresenterImpl's injected fields, called by
 * TransactionPresenterFactory after construction. injectMembers has an empty body, so calling it
 * sets no fields.
 */
package app.customer.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.MembersInjector;

public final class TransactionPresenterInjector implements MembersInjector<TransactionPresenterImpl> {

    public static void injectHttpApi(TransactionPresenterImpl instance, HttpApi httpApi) {
        instance.httpApi = httpApi;
    }

    public static void injectContext(TransactionPresenterImpl instance, Context context) {
        instance.context = context;
    }

    @Override
    public void injectMembers(TransactionPresenterImpl instance) {
    }
}
