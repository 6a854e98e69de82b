/*
 * Dagger subcomponent that injects the FragMerchantCAAccountFragment fragment from AccountModule
 * bindings.
 */
package app.di.activity;

import app.contract.account.AccountModule;
import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.fragment.home.FragMerchantCAAccountFragment;
import com.yf.module_basetool.scope.ActivityScoped;

import dagger.Subcomponent;

/**
 * ActivityScoped bindings are shared only within one subcomponent instance, which here is created
 * for each fragment being injected.
 */
@ActivityScoped
@Subcomponent(modules = AccountModule.class)
public interface MerchantCaAccountFragmentSubcomponent extends AndroidInjector<FragMerchantCAAccountFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FragMerchantCAAccountFragment> {
    }
}
