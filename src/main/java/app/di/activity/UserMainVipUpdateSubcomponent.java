/*
 * Dagger subcomponent that injects ActUserMainVipUpdate with bindings supplied by AccountModule.
 */
package app.di.activity;

import app.contract.account.AccountModule;
import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMainVipUpdate;
import com.yf.module_basetool.scope.ActivityScoped;

import dagger.Subcomponent;

@ActivityScoped
@Subcomponent(modules = AccountModule.class)
public interface UserMainVipUpdateSubcomponent extends AndroidInjector<ActUserMainVipUpdate> {
    /**
     * create(instance) seeds the activity into the graph before building, so each activity gets
     * its own scoped instances.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ActUserMainVipUpdate> {
    }
}
