/*
 * Assembles the OkHttpClient binding: get() resolves the builder and the interceptor list from
 * their Providers, builder first, then hands both to HttpModule.provideOkHttpClient. Both
 * dependencies are fetched again on every get().
 */
package com.yf.module_basetool.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.util.List;

import javax.inject.Provider;

public final class HttpModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  public final HttpModule module;

  /**
   * Whatever builder this yields is changed in place by provideOkHttpClient (timeouts,
   * interceptors, retry) before build(), so a builder instance handed out more than once
   * accumulates those settings.
   */
  public final Provider<OkHttpClient.Builder> builderProvider;

  public final Provider<List<Interceptor>> interceptorsProvider;

  public HttpModule_ProvideOkHttpClientFactory(HttpModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<List<Interceptor>> interceptorsProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    return proxyProvideOkHttpClient(module, builderProvider.get(), interceptorsProvider.get());
  }

  public static HttpModule_ProvideOkHttpClientFactory create(HttpModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<List<Interceptor>> interceptorsProvider) {
    return new HttpModule_ProvideOkHttpClientFactory(module, builderProvider, interceptorsProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(HttpModule instance,
      OkHttpClient.Builder okHttpClientBuilder, List<Interceptor> interceptors) {
    // A null client from the module raises NullPointerException here; provideOkHttpClient as shown
    // always returns the result of build().
    return Preconditions.checkNotNull(instance.provideOkHttpClient(okHttpClientBuilder, interceptors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
