/*
 * Creates CardPresenterImpl instances for dependency injection, pulling an HttpApi and a Context
 * from the two providers it holds each time get is called.
 */
package app.customer.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CardPresenterImpl with its no-argument constructor and then sets its httpApi and
 * context through CardPresenterImplInjector.
 */
public final class CardPresenterImplFactory implements Factory<CardPresenterImpl> {
  public final Provider<HttpApi> apiProvider;

  public final Provider<Context> contextProvider;

  public CardPresenterImplFactory(Provider<HttpApi> apiProvider, Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Returns a new instance on every call rather than caching one; the provider lookups happen in
   * the order httpApi, then context.
   */
  @Override
  public CardPresenterImpl get() {
    CardPresenterImpl instance = new CardPresenterImpl();
    CardPresenterImplInjector.injectHttpApi(instance, apiProvider.get());
    CardPresenterImplInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Static shorthand for the constructor, taking the same two providers.
   */
  public static CardPresenterImplFactory create(Provider<HttpApi> apiProvider,
      Provider<Context> contextProvider) {
    return new CardPresenterImplFactory(apiProvider, contextProvider);
  }
}
