/*
 * Static setters that assign DeviceActPresenterImpl's HttpApi and Context fields, used by
 * DeviceActPresenterFactory. injectMembers has an empty body, so calling it assigns nothing.
 */
package app.customer.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.MembersInjector;

public final class DeviceActPresenterInjector implements MembersInjector<DeviceActPresenterImpl> {

    public static void injectHttpApi(DeviceActPresenterImpl instance, HttpApi httpApi) {
        instance.httpApi = httpApi;
    }

    public static void injectContext(DeviceActPresenterImpl instance, Context context) {
        instance.context = context;
    }

    @Override
    public void injectMembers(DeviceActPresenterImpl instance) {
    }
}
