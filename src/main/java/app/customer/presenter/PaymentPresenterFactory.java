/*
 * Supplies PaymentPresenter instances for injection: get creates one with the empty constructor,
 * then sets httpApi and context through PaymentPresenterInjector, reading both providers anew on
 * each call.
 */
package app.customer.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentPresenterFactory implements Factory<PaymentPresenter> {
  public final Provider<HttpApi> apiProvider;

  public final Provider<Context> contextProvider;

  public PaymentPresenterFactory(Provider<HttpApi> apiProvider,
      Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Returns a fresh presenter each time, with no view attached until takeView.
   */
  @Override
  public PaymentPresenter get() {
    PaymentPresenter instance = new PaymentPresenter();
    PaymentPresenterInjector.injectHttpApi(instance, apiProvider.get());
    PaymentPresenterInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static PaymentPresenterFactory create(Provider<HttpApi> apiProvider,
      Provider<Context> contextProvider) {
    return new PaymentPresenterFactory(apiProvider, contextProvider);
  }
}
