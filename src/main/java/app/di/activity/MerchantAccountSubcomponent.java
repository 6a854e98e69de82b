/*
 * Dagger subcomponent that injects MerchantAccountActivity, with AccountModule as its only module
 * and ActivityScoped as its scope.
 */
package app.di.activity;

import app.contract.account.AccountModule;
import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.home.MerchantAccountActivity;
import com.yf.module_basetool.scope.ActivityScoped;

import dagger.Subcomponent;

@ActivityScoped
@Subcomponent(modules = AccountModule.class)
public interface MerchantAccountSubcomponent extends AndroidInjector<MerchantAccountActivity> {
    /**
     * The builder seeds the activity instance, then builds, so the activity itself is available as
     * a binding.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MerchantAccountActivity> {
    }
}
