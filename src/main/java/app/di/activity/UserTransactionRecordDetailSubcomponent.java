/*
 * Dagger subcomponent that injects ActUserTransactionRecordDetail from AccountModule bindings.
 */
package app.di.activity;

import app.contract.account.AccountModule;
import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.home.ActUserTransactionRecordDetail;
import com.yf.module_basetool.scope.ActivityScoped;

import dagger.Subcomponent;

@ActivityScoped
@Subcomponent(modules = AccountModule.class)
public interface UserTransactionRecordDetailSubcomponent extends AndroidInjector<ActUserTransactionRecordDetail> {

    /**
     * The builder seeds the activity so it is itself a binding, then builds a subcomponent holding
     * that activity's ActivityScoped instances.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ActUserTransactionRecordDetail> {}
}
