/*
 * Sets the two injected public fields of an existing BankCardPresenter, either both at once from
 * the held providers or one at a time through the static setters that BankCardPresenterFactory
 * calls.
 */
package app.customer.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardPresenterInjector implements MembersInjector<BankCardPresenter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public BankCardPresenterInjector(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Reads the httpApi provider before the context provider; the view field is left untouched.
   */
  @Override
  public void injectMembers(BankCardPresenter instance) {
    injectHttpApi(instance, httpApiProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectHttpApi(BankCardPresenter instance, HttpApi httpApi) {
    instance.httpApi = httpApi;
  }

  public static void injectContext(BankCardPresenter instance, Context context) {
    instance.context = context;
  }
}
