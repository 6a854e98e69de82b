package app.customer.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.MembersInjector;

/**
 * Writes straight to the public fields, which is why they cannot be private.
 */
public final class LocationPresenterImplMembersInjector implements MembersInjector<LocationPresenterImpl> {
  public static void injectHttpApi(LocationPresenterImpl instance, HttpApi httpApi) {
    instance.httpApi =  httpApi;
  }

  public static void injectContext(LocationPresenterImpl instance, Context context) {
    instance.context =  context;
  }
}
