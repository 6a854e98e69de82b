/*
 * Supplies the Application instance to the Dagger graph, both as Application and as Context.
 */
package com.yf.module_basetool.di.module;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

/**
 * description ： 提供application与全局context
 */
@Module
public class AppModule {
    public final Application mApplication;

    public AppModule(Application application) {
        this.mApplication = application;
    }

    @Provides
    public Application provideApplication() {
        return mApplication;
    }

    /**
     * Injected Context is the Application itself, so holders such as UserRepository never keep an
     * Activity alive.
     */
    @Provides
    public Context provideContext() {
        return mApplication;
    }
}
