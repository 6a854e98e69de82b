/*
 * Dagger subcomponent that injects FragMerchantCABasicFragment from AccountModule bindings.
 */
package app.di.activity;

import app.contract.account.AccountModule;
import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.fragment.home.FragMerchantCABasicFragment;
import com.yf.module_basetool.scope.ActivityScoped;

import dagger.Subcomponent;

/**
 * 商户基本信息
 *
 */
@ActivityScoped
@Subcomponent(modules = AccountModule.class)
public interface MerchantCaBasicFragmentSubcomponent extends AndroidInjector<FragMerchantCABasicFragment> {
    /**
     * create(instance) seeds the fragment into the graph and builds this subcomponent, whose
     * ActivityScoped bindings then live as long as that instance.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FragMerchantCABasicFragment> {
    }
}
