/*
 * Dagger subcomponent that injects ActUserBindingDevice from AccountModule bindings, scoped by
 * ActivityScoped.
 */
package app.di.activity;

import app.contract.account.AccountModule;
import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.home.ActUserBindingDevice;
import com.yf.module_basetool.scope.ActivityScoped;

import dagger.Subcomponent;

@ActivityScoped
@Subcomponent(modules = AccountModule.class)
public interface UserBindingDeviceSubcomponent extends AndroidInjector<ActUserBindingDevice> {
    /**
     * create(instance) seeds the activity into the graph before this subcomponent is built.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ActUserBindingDevice> {}
}
