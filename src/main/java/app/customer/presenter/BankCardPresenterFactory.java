/*
 * Supplies BankCardPresenter instances: get builds one with the no-argument constructor, then sets
 * httpApi and context through BankCardPresenterInjector's static setters, reading each provider
 * again on every call.
 */
package app.customer.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankCardPresenterFactory implements Factory<BankCardPresenter> {
  public final Provider<HttpApi> apiProvider;

  public final Provider<Context> contextProvider;

  public BankCardPresenterFactory(Provider<HttpApi> apiProvider,
      Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call returns a new presenter with no view attached; the caller still has to call
   * takeView.
   */
  @Override
  public BankCardPresenter get() {
    BankCardPresenter instance = new BankCardPresenter();
    BankCardPresenterInjector.injectHttpApi(instance, apiProvider.get());
    BankCardPresenterInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static BankCardPresenterFactory create(Provider<HttpApi> apiProvider,
      Provider<Context> contextProvider) {
    return new BankCardPresenterFactory(apiProvider, contextProvider);
  }
}
