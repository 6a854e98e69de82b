/*
 * Builds the network stack as singleton bindings: an OkHttpClient.Builder gets fixed timeouts,
 * retry on connection failure and the interceptors from GlobalConfigModule, then the resulting
 * client and base URL go into a Retrofit instance with Gson conversion and RxJava2 call adapters.
 * Both API interfaces are created from that one Retrofit, so they share client, base URL and
 * converters.
 */
package com.yf.module_basetool.di.module;

import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.HttpApi2;

import dagger.Module;
import dagger.Provides;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class HttpModule {

    //默认超时时间
    public static final int TIME_OUT_CONNECT = 30;
    public static final int TIME_OUT_READ = 15;
    public static final int TIME_OUT_WRITE = 15;

    @Provides
    @Singleton
    public Retrofit provideRetrofit(Retrofit.Builder builder, OkHttpClient client, HttpUrl baseUrl) {
        // Retrofit throws IllegalArgumentException here if the base URL's path does not end with a
        // slash, so a path of /api is rejected while /api/ is accepted.
        return builder
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();

    }

    @Provides
    @Singleton
    public Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }


    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(OkHttpClient.Builder okHttpClientBuilder, List<Interceptor> interceptors) {
        okHttpClientBuilder.connectTimeout(TIME_OUT_CONNECT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT_READ, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT_WRITE, TimeUnit.SECONDS);

        // A null or empty list just skips the loop; otherwise interceptors run in list order,
        // which is the order addInterceptor was called on GlobalConfigModule.Builder.
        if (interceptors != null && interceptors.size() > 0) {
            for (Interceptor interceptor : interceptors) {
                okHttpClientBuilder.addInterceptor(interceptor);
            }
        }

        // Lets OkHttp retry a request after a connection-level failure, in addition to the
        // timeouts set above.
        okHttpClientBuilder.retryOnConnectionFailure(true);

        return okHttpClientBuilder.build();
    }

    @Provides
    @Singleton
    public OkHttpClient.Builder provideOkHttpClientBuilder() {
        return new OkHttpClient.Builder();
    }

    /**
     * 获取HttpApi
     */
    @Provides
    @Singleton
    public HttpApi provideHttpApi(Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }

    /**
     * 获取HttpApi2（文件上传 CST_014），与 HttpApi 同一个 Retrofit
     */
    @Provides
    @Singleton
    public HttpApi2 provideHttpApi2(Retrofit retrofit) {
        return retrofit.create(HttpApi2.class);
    }
}
