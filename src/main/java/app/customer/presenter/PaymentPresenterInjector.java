/*
 * Fills the httpApi and context fields of an existing PaymentPresenter from two providers, either
 * both together in injectMembers or one at a time through the static setters.
 */
package app.customer.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Static setters for PaymentPresenter's public injected fields. They are used only by
 * PaymentPresenterFactory.
 */
public final class PaymentPresenterInjector implements MembersInjector<PaymentPresenter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public PaymentPresenterInjector(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Reads the httpApi provider before the context provider and assigns each straight to its public
   * field; the view is left unset.
   */
  @Override
  public void injectMembers(PaymentPresenter instance) {
    injectHttpApi(instance, httpApiProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectHttpApi(PaymentPresenter instance, HttpApi httpApi) {
    instance.httpApi = httpApi;
  }

  public static void injectContext(PaymentPresenter instance, Context context) {
    instance.context = context;
  }
}
