/*
 * Dagger subcomponent that injects ActUserTransactionRecord, drawing its dependencies from
 * AccountModule.
 */
package app.di.activity;

import app.contract.account.AccountModule;
import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.home.ActUserTransactionRecord;
import com.yf.module_basetool.scope.ActivityScoped;

import dagger.Subcomponent;

@ActivityScoped
@Subcomponent(modules = AccountModule.class)
public interface UserTransactionRecordSubcomponent extends AndroidInjector<ActUserTransactionRecord> {
    /**
     * create(instance) binds the activity and builds, so scoped bindings are created anew for each
     * injected activity.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ActUserTransactionRecord> {}
}
