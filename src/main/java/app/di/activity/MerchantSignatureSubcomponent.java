/*
 * Dagger subcomponent that injects MerchantSignatureActivity with bindings supplied by
 * AccountModule under the ActivityScoped scope.
 */
package app.di.activity;

import app.contract.account.AccountModule;
import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.home.MerchantSignatureActivity;
import com.yf.module_basetool.scope.ActivityScoped;

import dagger.Subcomponent;

/**
 * 商户签名界面
 *
 */
@ActivityScoped
@Subcomponent(modules = AccountModule.class)
public interface MerchantSignatureSubcomponent extends AndroidInjector<MerchantSignatureActivity> {
    /**
     * create(instance) seeds the activity and builds a fresh subcomponent for it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MerchantSignatureActivity> {
    }
}
