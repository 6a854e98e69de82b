/*
 * Activity-scoped subcomponent that member-injects a SelectBranchBankActivity using
 * CommonViewModule and bindings inherited from the parent graph.
 */
package app.subcomponent.common;

import app.modules.common.view.CommonViewModule;

import com.yf.module_basetool.scope.ActivityScoped;
import com.yf.user_app_common.ui.activity.SelectBranchBankActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@ActivityScoped
@Subcomponent(
        modules = {CommonViewModule.class}
)
public interface SelectBranchBankActivitySubcomponent extends AndroidInjector<SelectBranchBankActivity> {

    // Seeding the activity in create() makes it injectable into CommonViewModule providers.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SelectBranchBankActivity> {
    }
}
