/*
 * Dagger subcomponent that injects ActUserMainDiscountRecorder with bindings supplied by
 * AccountModule.
 */
package app.di.activity;

import app.contract.account.AccountModule;
import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMainDiscountRecorder;
import com.yf.module_basetool.scope.ActivityScoped;

import dagger.Subcomponent;

@ActivityScoped
@Subcomponent(modules = AccountModule.class)
public interface UserMainDiscountRecorderSubcomponent extends AndroidInjector<ActUserMainDiscountRecorder> {

    /**
     * The builder binds the activity into the graph and builds, with ActivityScoped instances kept
     * per subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ActUserMainDiscountRecorder> {}
}
