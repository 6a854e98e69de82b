/*
 * Sets the HTTP API and context on a CardPresenterImpl by writing its public fields directly.
 * injectMembers takes one value from each provider held here and passes it to the two static
 * setters. The factory skips these providers and calls the setters with its own.
 */
package app.customer.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Static setters that write directly into CardPresenterImpl's public fields.
 * CardPresenterImplFactory calls both right after construction.
 */
public final class CardPresenterImplInjector implements MembersInjector<CardPresenterImpl> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public CardPresenterImplInjector(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(CardPresenterImpl instance) {
    // httpApi is set before context; each call asks the providers again, so the instance gets
    // whatever they return at that moment.
    injectHttpApi(instance, httpApiProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectHttpApi(CardPresenterImpl instance, HttpApi httpApi) {
    instance.httpApi = httpApi;
  }

  public static void injectContext(CardPresenterImpl instance, Context context) {
    instance.context = context;
  }
}
