package app.customer.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.MembersInjector;

/**
 * Writes straight to the public fields, which is why httpApi and context cannot be private.
 */
public final class UserHomePresenterImplMembersInjector implements MembersInjector<UserHomePresenterImpl> {
  public static void injectHttpApi(UserHomePresenterImpl instance, HttpApi httpApi) {
    instance.httpApi =  httpApi;
  }

  public static void injectContext(UserHomePresenterImpl instance, Context context) {
    instance.context =  context;
  }
}
