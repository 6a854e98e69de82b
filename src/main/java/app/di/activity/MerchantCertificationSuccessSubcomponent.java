/*
 * Dagger subcomponent that injects MerchantCertificationSuccesActivity, drawing its dependencies
 * from AccountModule.
 */
package app.di.activity;

import app.contract.account.AccountModule;
import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.MerchantCertificationSuccesActivity;
import com.yf.module_basetool.scope.ActivityScoped;

import dagger.Subcomponent;

/**
 * 商户认证成功
 *
 */
@ActivityScoped
@Subcomponent(modules = AccountModule.class)
public interface MerchantCertificationSuccessSubcomponent extends AndroidInjector<MerchantCertificationSuccesActivity> {
    /**
     * The builder takes the activity as a seed instance, so bindings in the subcomponent can
     * receive the activity itself, then builds once per injection.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MerchantCertificationSuccesActivity> {
    }
}
