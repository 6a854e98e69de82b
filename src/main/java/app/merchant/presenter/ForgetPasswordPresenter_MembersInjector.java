/*
 * Fills the two injected fields of a ForgetPasswordPresenter that already exists. injectMembers
 * takes one value from each provider and assigns it through the static setters. The factory also
 * calls those setters directly, with values it fetched itself.
 */
package app.merchant.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordPresenter_MembersInjector
    implements MembersInjector<ForgetPasswordPresenter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public ForgetPasswordPresenter_MembersInjector(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(ForgetPasswordPresenter instance) {
    // HttpApi is assigned before Context. The two assignments do not depend on each other, so
    // swapping them only changes the order of the provider calls.
    injectHttpApi(instance, httpApiProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectHttpApi(ForgetPasswordPresenter instance, HttpApi httpApi) {
    instance.httpApi = httpApi;
  }

  public static void injectContext(ForgetPasswordPresenter instance, Context context) {
    instance.context = context;
  }
}
