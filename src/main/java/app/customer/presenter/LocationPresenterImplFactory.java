/*
 * Builds LocationPresenterImpl instances for dependency injection. Each get() call constructs a
 * new presenter, then fills its httpApi and context fields from the two providers through the
 * members injector's static setters. create is a static shorthand for the constructor.
 */
package app.customer.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LocationPresenterImplFactory implements Factory<LocationPresenterImpl> {
  public final Provider<HttpApi> httpApiProvider;

  public final Provider<Context> contextProvider;

  public LocationPresenterImplFactory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationPresenterImpl get() {
    // No instance is cached, so every get() returns a new presenter with its own view reference.
    LocationPresenterImpl instance = new LocationPresenterImpl();
    LocationPresenterImplMembersInjector.injectHttpApi(instance, httpApiProvider.get());
    LocationPresenterImplMembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static LocationPresenterImplFactory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new LocationPresenterImplFactory(httpApiProvider, contextProvider);
  }
}
