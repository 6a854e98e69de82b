/*
 * Injects an ActCommonBankCardAdd through an @ActivityScoped child graph whose own bindings come
 * from CommonViewModule.
 */
package app.subcomponent.common;

import app.modules.common.view.CommonViewModule;

import com.yf.module_basetool.scope.ActivityScoped;
import com.yf.user_app_common.ui.activity.ActCommonBankCardAdd;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@ActivityScoped
@Subcomponent(
        modules = {CommonViewModule.class}
)
public interface ActCommonBankCardAddSubcomponent extends AndroidInjector<ActCommonBankCardAdd> {

    // Seeding the activity in create() makes that exact instance available as a binding inside the
    // graph.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ActCommonBankCardAdd> {
    }
}
