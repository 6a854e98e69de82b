/*
 * Dagger subcomponent that injects the FragUserQualification fragment from AccountModule bindings.
 */
package app.di.activity;

import app.contract.account.AccountModule;
import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.fragment.home.FragUserQualification;
import com.yf.module_basetool.scope.ActivityScoped;

import dagger.Subcomponent;

@ActivityScoped
@Subcomponent(modules = AccountModule.class)
public interface UserQualificationFragmentSubcomponent extends AndroidInjector<FragUserQualification> {
    /**
     * create(instance) seeds the fragment and builds; ActivityScoped bindings are then shared only
     * within this fragment's subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FragUserQualification> {
    }
}
