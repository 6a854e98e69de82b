/*
 * Dagger subcomponent that performs member injection into a BaseActivity. It is created through
 * its AndroidInjector.Builder subclass.
 */
package com.yf.module_basetool.daggerbase;

import com.yf.module_basetool.base.BaseActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * 基础 Activity 的 Subcomponent
 */
@Subcomponent
public interface BaseActivityComponent extends AndroidInjector<BaseActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BaseActivity> {
    }
}
