/*
 * Holds app-wide settings (server base URL, OkHttp interceptors, location provider type and log
 * options) gathered through a fluent Builder, and exposes them as singleton Dagger bindings. The
 * Builder is filled first, build() copies its fields into the module, and each @Provides method
 * then reads those fields when the component asks for that binding. The base URL and interceptor
 * list feed HttpModule's OkHttpClient and Retrofit, while the log fields set up an xLog
 * LogConfiguration and a file Printer.
 */
package com.yf.module_basetool.di.module;

import android.content.Context;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.NeverBackupStrategy;
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy;
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator;
import app.location.LocationProvider;
import app.location.LocationManager;

import com.yf.module_basetool.http.request.HttpApiUrl;

import dagger.Module;
import dagger.Provides;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

@Module
public class GlobalConfigModule {
    public HttpUrl mBaseUrl;
    public List<Interceptor> mInterceptors;
    public LocationManager.ProviderType mMapType;
    /**
     * These initial values never survive construction: the only constructor copies every builder
     * field, so a builder whose setLogLevel or setKeepLogFileMaxTime was not called yields 0 here.
     */
    public int mLogLevel = Integer.MIN_VALUE;
    public long mKeepLogFileMaxTime = Long.MAX_VALUE;
    public String mLogTag;
    public String mLogFilePath;

        private GlobalConfigModule(Builder builder) {
            this.mBaseUrl = builder.baseUrl;
            // The module keeps the builder's own list rather than a copy, so interceptors added
            // through the same builder after build() also appear in the bound list.
            this.mInterceptors = builder.interceptors;
            this.mLogLevel = builder.logLevel;
            this.mLogTag = builder.logTag;
            this.mLogFilePath = builder.logFilePath;
            this.mKeepLogFileMaxTime = builder.keepLogFileMaxTime;
            this.mMapType = builder.mapType;
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Returns null when baseUrl(...) was never called; the factory's null check then turns
         * that into a NullPointerException at injection time.
         */
        @Provides
        @Singleton
        public HttpUrl provideBaseUrl() {
            return mBaseUrl;
        }


        @Provides
        @Singleton
        public HttpApiUrl provideHttpConstUrl() {
            return new HttpApiUrl(mBaseUrl);
        }

        @Provides
        @Singleton
        public List<Interceptor> provideInterceptors() {
            return mInterceptors;
        }

        /**
         * The provider choice is delegated to the LocationManager singleton, keyed by the map type
         * set with setMapType; the Context comes from whatever Context binding the component
         * supplies.
         */
        @Provides
        @Singleton
        public LocationProvider provideMap(Context context) {
            return LocationManager.getInstance().getProvider(context, mMapType);

        }

        @Provides
        @Singleton
        public LogConfiguration provideXLogConfig() {
            return new LogConfiguration.Builder()
                    .logLevel(mLogLevel)
                    .tag(mLogTag)
                    .build();
        }

        @Provides
        @Singleton
        public Printer provideXLogFilePrinter() {
            // 按配置的路径和保留时间构建日志文件打印器
            FilePrinter.Builder filePrinterBuilder = new FilePrinter.Builder(mLogFilePath);
            // The same DateFileNameGenerator is passed in first and last; keep this order if entries are added,
            // since the builder receives them in sequence.
            filePrinterBuilder.fileNameGenerator(new DateFileNameGenerator());
            // Never backs up, so the current log file keeps growing instead of being rotated by
            // size.
            filePrinterBuilder.backupStrategy(new NeverBackupStrategy());
            // Removes log files whose last modification is older than mKeepLogFileMaxTime, a span
            // in milliseconds for xLog; with the builder default of 0 that span is zero.
            filePrinterBuilder.cleanStrategy(new FileLastModifiedCleanStrategy(mKeepLogFileMaxTime));
            filePrinterBuilder.fileNameGenerator(new DateFileNameGenerator());
            return filePrinterBuilder.build();
        }

        /**
         * Mutable collector for the module's settings; every setter returns this for chaining and
         * performs no validation, so null or out-of-range values pass straight through to the
         * module.
         */
        public static final class Builder {
            public HttpUrl baseUrl;
            public List<Interceptor> interceptors = new ArrayList<>();
            public LocationManager.ProviderType mapType;
            public int logLevel;
            public String logTag;
            public String logFilePath;
            public long keepLogFileMaxTime;

            private Builder() {
            }

            public Builder baseUrl(HttpUrl baseUrl) {
                this.baseUrl = baseUrl;
                return this;
            }

            /**
             * 添加拦截器
             */
            public Builder addInterceptor(Interceptor interceptor) {
                interceptors.add(interceptor);
                return this;
            }

            public Builder setMapType(LocationManager.ProviderType mapType) {
                this.mapType = mapType;
                return this;
            }

            public Builder setLogLevel(int logLevel) {
                this.logLevel = logLevel;
                return this;
            }

            public Builder setTag(String tag) {
                this.logTag = tag;
                return this;
            }

            public Builder setLogFilePath(String logFilePath) {
                this.logFilePath = logFilePath;
                return this;
            }

            public Builder setKeepLogFileMaxTime(long keepLogFileMaxTime) {
                this.keepLogFileMaxTime = keepLogFileMaxTime;
                return this;
            }

            /**
             * Each call creates a new module from the current builder state, so two modules built
             * from one builder share the same interceptor list.
             */
            public GlobalConfigModule build() {
                return new GlobalConfigModule(this);
            }
        }
}
