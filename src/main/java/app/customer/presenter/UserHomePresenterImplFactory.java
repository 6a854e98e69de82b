/*
 * Builds UserHomePresenterImpl instances for dependency injection. Each get() constructs a new
 * presenter and sets its httpApi and then its context from the two providers, using the members
 * injector's static setters. create only wraps the constructor.
 */
package app.customer.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UserHomePresenterImplFactory implements Factory<UserHomePresenterImpl> {
  public final Provider<HttpApi> httpApiProvider;

  public final Provider<Context> contextProvider;

  public UserHomePresenterImplFactory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserHomePresenterImpl get() {
    // A new presenter per call means each one starts with an empty postDialogs list and no view.
    UserHomePresenterImpl instance = new UserHomePresenterImpl();
    UserHomePresenterImplMembersInjector.injectHttpApi(instance, httpApiProvider.get());
    UserHomePresenterImplMembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static UserHomePresenterImplFactory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new UserHomePresenterImplFactory(httpApiProvider, contextProvider);
  }
}
