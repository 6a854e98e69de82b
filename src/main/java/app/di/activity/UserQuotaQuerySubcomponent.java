/*
 * Dagger subcomponent that injects ActUserQuotaQuery, taking its dependencies from AccountModule.
 */
package app.di.activity;

import app.contract.account.AccountModule;
import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.home.ActUserQuotaQuery;
import com.yf.module_basetool.scope.ActivityScoped;

import dagger.Subcomponent;

@ActivityScoped
@Subcomponent(modules = AccountModule.class)
public interface UserQuotaQuerySubcomponent extends AndroidInjector<ActUserQuotaQuery> {

    /**
     * The builder binds the activity into the graph, then builds a subcomponent with its own
     * ActivityScoped instances.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ActUserQuotaQuery> {}
}
