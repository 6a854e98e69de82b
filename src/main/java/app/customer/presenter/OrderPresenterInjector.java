/*
 * Assigns OrderPresenter's two injected public fields, either together from the stored providers
 * in injectMembers or singly through the static setters that OrderPresenterFactory uses after
 * construction.
 */
package app.customer.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPresenterInjector implements MembersInjector<OrderPresenter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public OrderPresenterInjector(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Fetches httpApi before context and assigns each straight to its public field; the view field
   * is not touched.
   */
  @Override
  public void injectMembers(OrderPresenter instance) {
    injectHttpApi(instance, httpApiProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectHttpApi(OrderPresenter instance, HttpApi httpApi) {
    instance.httpApi = httpApi;
  }

  public static void injectContext(OrderPresenter instance, Context context) {
    instance.context = context;
  }
}
