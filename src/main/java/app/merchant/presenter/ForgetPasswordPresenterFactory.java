/*
 * Supplies ForgetPasswordPresenter instances for dependency injection. Each get call constructs a
 * new presenter and fills its HttpApi and Context fields, asking each provider for a value once
 * per call.
 */
package app.merchant.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPasswordPresenterFactory implements Factory<ForgetPasswordPresenter> {
  public final Provider<HttpApi> httpApiProvider;

  public final Provider<Context> contextProvider;

  public ForgetPasswordPresenterFactory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ForgetPasswordPresenter get() {
    // The fields are assigned only after construction, so they stay null until both inject calls
    // below have run.
    ForgetPasswordPresenter instance = new ForgetPasswordPresenter();
    ForgetPasswordPresenter_MembersInjector.injectHttpApi(instance, httpApiProvider.get());
    ForgetPasswordPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static ForgetPasswordPresenterFactory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new ForgetPasswordPresenterFactory(httpApiProvider, contextProvider);
  }
}
