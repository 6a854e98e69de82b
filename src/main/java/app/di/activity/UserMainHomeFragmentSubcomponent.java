/*
 * Dagger subcomponent that injects the FragUserMainHome fragment from AccountModule bindings.
 */
package app.di.activity;

import app.contract.account.AccountModule;
import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.fragment.home.FragUserMainHome;
import com.yf.module_basetool.scope.ActivityScoped;

import dagger.Subcomponent;

/**
 * 首页
 *
 */
@ActivityScoped
@Subcomponent(modules = AccountModule.class)
public interface UserMainHomeFragmentSubcomponent extends AndroidInjector<FragUserMainHome> {
    /**
     * create(instance) seeds the fragment and builds; its ActivityScoped bindings belong to this
     * fragment's subcomponent, not to the hosting activity.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FragUserMainHome> {
    }
}
