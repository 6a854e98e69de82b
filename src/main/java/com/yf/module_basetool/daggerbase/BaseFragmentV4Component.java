/*
 * Dagger subcomponent that performs member injection into a support Fragment. It is created
 * through its AndroidInjector.Builder subclass.
 */
package com.yf.module_basetool.daggerbase;

import android.support.v4.app.Fragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * 基础 Fragment（support v4）的 Subcomponent
 */
@Subcomponent
public interface BaseFragmentV4Component extends AndroidInjector<Fragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<Fragment> {
    }
}
