package app.customer.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.MembersInjector;

/**
 * Static setters that write directly into CardPresenterImpl's public fields.
 * SettlePresenterFactory calls both right after construction.
 */
public final class SettlePresenterInjector implements MembersInjector<CardPresenterImpl> {
  public static void injectHttpApi(CardPresenterImpl instance, HttpApi httpApi) {
    instance.httpApi = httpApi;
  }

  public static void injectContext(CardPresenterImpl instance, Context context) {
    instance.context = context;
  }
}
