package com.yf.module_basetool.x5webview.dagger;

import dagger.Module;

/**
 * description ： 基础库页面的注入
 */
@Module
public abstract class BaseLibModule {
}
