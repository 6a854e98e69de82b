/*
 * Dagger subcomponent that injects UserSplashActivity with bindings supplied by AccountModule
 * under ActivityScoped.
 */
package app.di.activity;

import app.contract.account.AccountModule;
import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.UserSplashActivity;
import com.yf.module_basetool.scope.ActivityScoped;

import dagger.Subcomponent;

/**
 * app闪屏页
 *
 */
@ActivityScoped
@Subcomponent(modules = AccountModule.class)
public interface UserSplashSubcomponent extends AndroidInjector<UserSplashActivity> {
    /**
     * create(instance) seeds the splash activity into the graph and then builds this subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UserSplashActivity> {
    }
}
