/*
 * Has Dagger generate a subcomponent and injector for the X5 web page activity so it can receive
 * injected dependencies.
 */
package com.yf.module_basetool.x5webview.dagger;

import com.yf.module_basetool.x5webview.PublicX5WebViewActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * description ： 基础库页面的注入
 */
@Module
public abstract class BaseLibModule {

    @ContributesAndroidInjector
    abstract PublicX5WebViewActivity publicX5WebViewActivity();
}
