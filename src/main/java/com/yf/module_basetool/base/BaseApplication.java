/*
 * Base Application for dagger injection. AppUtil.init runs before super.onCreate, so it is set up
 * before DaggerApplication injects.
 */
package com.yf.module_basetool.base;

import com.yf.module_basetool.utils.AppUtil;

import dagger.android.DaggerApplication;

/**
 * description ： 各端application的基类，由dagger完成注入
 */
public abstract class BaseApplication extends DaggerApplication {

    @Override
    public void onCreate() {
        AppUtil.init(this);
        super.onCreate();
    }
}
