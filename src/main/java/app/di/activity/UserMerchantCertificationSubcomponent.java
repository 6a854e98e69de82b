/*
 * Dagger subcomponent that fills the injected fields of ActUserMerchantCertification from
 * AccountModule bindings, under ActivityScoped.
 */
package app.di.activity;

import app.contract.account.AccountModule;
import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMerchantCertification;
import com.yf.module_basetool.scope.ActivityScoped;

import dagger.Subcomponent;

@ActivityScoped
@Subcomponent(modules = AccountModule.class)
public interface UserMerchantCertificationSubcomponent extends AndroidInjector<ActUserMerchantCertification> {

    /**
     * The builder takes the activity as a seed instance and then builds the subcomponent that
     * injects it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ActUserMerchantCertification> {}
}
