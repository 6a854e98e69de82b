/*
 * Child injector for ActCommonAuthProgress; CommonViewModule bindings scoped @ActivityScoped are
 * created once per instance of this subcomponent.
 */
package app.subcomponent.common;

import app.modules.common.view.CommonViewModule;

import com.yf.module_basetool.scope.ActivityScoped;
import com.yf.user_app_common.ui.activity.ActCommonAuthProgress;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@ActivityScoped
@Subcomponent(
        modules = {CommonViewModule.class}
)
public interface ActCommonAuthProgressSubcomponent extends AndroidInjector<ActCommonAuthProgress> {

    // The builder binds the activity instance through seedInstance during create().
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ActCommonAuthProgress> {
    }
}
