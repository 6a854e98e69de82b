/*
 * Provides the single SchedulerProvider used by the data layer.
 */
package com.yf.module_basetool.di.module;

import com.yf.module_basetool.data.source.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Singleton;

/**
 * description ： 数据仓库所需的线程调度
 */
@Module
public class UserRepositoryModule {

    @Provides
    @Singleton
    public SchedulerProvider provideSchedulerProvider() {
        // io() maps to RxJava's IO scheduler and ui() to the Android main thread, and @Singleton
        // makes the whole graph share one instance.
        return new SchedulerProvider() {
            @Override
            public Scheduler io() {
                return Schedulers.io();
            }

            @Override
            public Scheduler ui() {
                return AndroidSchedulers.mainThread();
            }
        };
    }
}
