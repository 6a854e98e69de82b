/*
 * Child graph for ActCommonBankCardSource built on CommonViewModule; its @ActivityScoped bindings
 * live as long as one subcomponent instance.
 */
package app.subcomponent.common;

import app.modules.common.view.CommonViewModule;

import com.yf.module_basetool.scope.ActivityScoped;
import com.yf.user_app_common.ui.activity.ActCommonBankCardSource;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@ActivityScoped
@Subcomponent(
        modules = {CommonViewModule.class}
)
public interface ActCommonBankCardSourceSubcomponent extends AndroidInjector<ActCommonBankCardSource> {

    // Supplies the standard create(instance) entry point, which seeds the activity before
    // building.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ActCommonBankCardSource> {
    }
}
