/*
 * Supplies MessageReportPresenter instances for dependency injection. Each get call constructs a
 * new presenter and fills its HttpApi and Context fields, asking each provider for a value once
 * per call.
 */
package app.merchant.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageReportPresenterFactory implements Factory<MessageReportPresenter> {
  public final Provider<HttpApi> httpApiProvider;

  public final Provider<Context> contextProvider;

  public MessageReportPresenterFactory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MessageReportPresenter get() {
    // The fields are assigned only after construction, so they stay null until both inject calls
    // below have run.
    MessageReportPresenter instance = new MessageReportPresenter();
    MessageReportPresenter_MembersInjector.injectHttpApi(instance, httpApiProvider.get());
    MessageReportPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static MessageReportPresenterFactory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new MessageReportPresenterFactory(httpApiProvider, contextProvider);
  }
}
