package app.customer.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CardPresenterImpl with its no-argument constructor and then sets its httpApi and
 * context through SettlePresenterInjector.
 */
public final class SettlePresenterFactory implements Factory<CardPresenterImpl> {
  public final Provider<HttpApi> apiProvider;

  public final Provider<Context> contextProvider;

  public SettlePresenterFactory(Provider<HttpApi> apiProvider, Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Every call creates a new instance and asks both providers again. Nothing is cached here.
   */
  @Override
  public CardPresenterImpl get() {
    CardPresenterImpl instance = new CardPresenterImpl();
    SettlePresenterInjector.injectHttpApi(instance, apiProvider.get());
    SettlePresenterInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static SettlePresenterFactory create(Provider<HttpApi> apiProvider,
      Provider<Context> contextProvider) {
    return new SettlePresenterFactory(apiProvider, contextProvider);
  }
}
