package app.customer.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.MembersInjector;

/**
 * Static setters for OrderPresenter's public injected fields, called by OrderPresenterFactory.
 */
public final class OrderPresenterInjector implements MembersInjector<OrderPresenter> {
  public static void injectHttpApi(OrderPresenter instance, HttpApi httpApi) {
    instance.httpApi = httpApi;
  }

  public static void injectContext(OrderPresenter instance, Context context) {
    instance.context = context;
  }
}
