package app.customer.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.MembersInjector;

/**
 * Static setters for PaymentPresenter's public injected fields. They are used only by
 * PaymentPresenterFactory in the code shown.
 */
public final class PaymentPresenterInjector implements MembersInjector<PaymentPresenter> {
  public static void injectHttpApi(PaymentPresenter instance, HttpApi httpApi) {
    instance.httpApi = httpApi;
  }

  public static void injectContext(PaymentPresenter instance, Context context) {
    instance.context = context;
  }
}
