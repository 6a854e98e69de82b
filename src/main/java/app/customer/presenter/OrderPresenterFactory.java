/*
 * Builds OrderPresenter instances: get calls the no-argument constructor, then fills httpApi and
 * context through OrderPresenterInjector's static setters with values fetched from the providers
 * on each call.
 */
package app.customer.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPresenterFactory implements Factory<OrderPresenter> {
  public final Provider<HttpApi> apiProvider;

  public final Provider<Context> contextProvider;

  public OrderPresenterFactory(Provider<HttpApi> apiProvider, Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrderPresenter get() {
    OrderPresenter instance = new OrderPresenter();
    OrderPresenterInjector.injectHttpApi(instance, apiProvider.get());
    OrderPresenterInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Static shorthand for the constructor; each presenter's view stays null until takeView.
   */
  public static OrderPresenterFactory create(Provider<HttpApi> apiProvider,
      Provider<Context> contextProvider) {
    return new OrderPresenterFactory(apiProvider, contextProvider);
  }
}
