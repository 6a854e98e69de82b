/*
 * Dagger subcomponent that fills the injected fields of MCCActivigy from AccountModule bindings,
 * under ActivityScoped.
 */
package app.di.activity;

import app.contract.account.AccountModule;
import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.home.MCCActivigy;
import com.yf.module_basetool.scope.ActivityScoped;

import dagger.Subcomponent;

@ActivityScoped
@Subcomponent(modules = AccountModule.class)
public interface MccSubcomponent extends AndroidInjector<MCCActivigy> {
    /**
     * create(instance) binds the given activity into the graph before building.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MCCActivigy> {
    }
}
