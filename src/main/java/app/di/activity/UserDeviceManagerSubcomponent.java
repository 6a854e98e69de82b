/*
 * Dagger subcomponent that injects ActUserDeviceManager from AccountModule under the
 * ActivityScoped scope.
 */
package app.di.activity;

import app.contract.account.AccountModule;
import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.home.ActUserDeviceManager;
import com.yf.module_basetool.scope.ActivityScoped;

import dagger.Subcomponent;

@ActivityScoped
@Subcomponent(modules = AccountModule.class)
public interface UserDeviceManagerSubcomponent extends AndroidInjector<ActUserDeviceManager> {

    /**
     * The builder seeds the given activity, then builds a subcomponent used for that one
     * injection.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ActUserDeviceManager> {}
}
