/*
 * Fills the two injected fields of an existing LocationPresenterImpl. injectMembers fetches one
 * value from each provider and sets httpApi before context. LocationPresenterImplFactory calls the
 * static setters directly, so it needs no injector instance.
 */
package app.customer.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationPresenterImplMembersInjector implements MembersInjector<LocationPresenterImpl> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public LocationPresenterImplMembersInjector(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(LocationPresenterImpl instance) {
    injectHttpApi(instance, httpApiProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * Writes the public field directly, so any value already set is overwritten.
   */
  public static void injectHttpApi(LocationPresenterImpl instance, HttpApi httpApi) {
    instance.httpApi = httpApi;
  }

  public static void injectContext(LocationPresenterImpl instance, Context context) {
    instance.context = context;
  }
}
