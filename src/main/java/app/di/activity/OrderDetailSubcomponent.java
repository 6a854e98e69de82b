/*
 * Dagger subcomponent that injects OrderDetailActivity, taking its dependencies from
 * AccountModule.
 */
package app.di.activity;

import app.contract.account.AccountModule;
import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.home.OrderDetailActivity;
import com.yf.module_basetool.scope.ActivityScoped;

import dagger.Subcomponent;

@ActivityScoped
@Subcomponent(modules = AccountModule.class)
public interface OrderDetailSubcomponent extends AndroidInjector<OrderDetailActivity> {
    /**
     * The builder binds the given activity into the graph and then builds, giving each activity
     * its own ActivityScoped instances.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OrderDetailActivity> {
    }
}
