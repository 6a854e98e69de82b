/*
 * Sets the two injected fields on an existing UserHomePresenterImpl. injectMembers pulls one value
 * from each provider and assigns httpApi before context. UserHomePresenterImplFactory reuses the
 * same static setters when it constructs presenters itself.
 */
package app.customer.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserHomePresenterImplMembersInjector implements MembersInjector<UserHomePresenterImpl> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public UserHomePresenterImplMembersInjector(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(UserHomePresenterImpl instance) {
    injectHttpApi(instance, httpApiProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectHttpApi(UserHomePresenterImpl instance, HttpApi httpApi) {
    instance.httpApi = httpApi;
  }

  /**
   * Plain field assignment; a later call replaces the context used for preferences and request
   * messages.
   */
  public static void injectContext(UserHomePresenterImpl instance, Context context) {
    instance.context = context;
  }
}
