/*
 * Creates the Retrofit binding by pulling a Retrofit.Builder, an OkHttpClient and the base HttpUrl
 * from three Providers and passing them to HttpModule.provideRetrofit. The providers are resolved
 * in that order on each get(), so requesting Retrofit also triggers client and base-URL
 * resolution.
 */
package com.yf.module_basetool.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  public final HttpModule module;

  public final Provider<Retrofit.Builder> builderProvider;

  public final Provider<OkHttpClient> clientProvider;

  /**
   * Supplies the HttpUrl binding; if that binding fails its own null check, get() fails before
   * provideRetrofit runs.
   */
  public final Provider<HttpUrl> urlProvider;

  public HttpModule_ProvideRetrofitFactory(HttpModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider,
      Provider<HttpUrl> urlProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public Retrofit get() {
    return proxyProvideRetrofit(module, builderProvider.get(), clientProvider.get(), urlProvider.get());
  }

  public static HttpModule_ProvideRetrofitFactory create(HttpModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider,
      Provider<HttpUrl> urlProvider) {
    return new HttpModule_ProvideRetrofitFactory(module, builderProvider, clientProvider, urlProvider);
  }

  public static Retrofit proxyProvideRetrofit(HttpModule instance,
      Retrofit.Builder builder, OkHttpClient client, HttpUrl baseUrl) {
    // Apart from this null check, Retrofit's build inside provideRetrofit may throw for an invalid
    // base URL, and that exception propagates through get() unchanged.
    return Preconditions.checkNotNull(instance.provideRetrofit(builder, client, baseUrl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
