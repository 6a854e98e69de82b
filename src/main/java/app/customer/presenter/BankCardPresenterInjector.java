package app.customer.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.MembersInjector;

/**
 * Static setters for BankCardPresenter's public injected fields, called by
 * BankCardPresenterFactory.
 */
public final class BankCardPresenterInjector implements MembersInjector<BankCardPresenter> {
  public static void injectHttpApi(BankCardPresenter instance, HttpApi httpApi) {
    instance.httpApi = httpApi;
  }

  public static void injectContext(BankCardPresenter instance, Context context) {
    instance.context = context;
  }
}
