/*
 * Declares an @ActivityScoped child graph, built from CommonViewModule, that injects members of an
 * ActCommonMineSetting.
 */
package app.subcomponent.common;

import app.modules.common.view.CommonViewModule;

import com.yf.module_basetool.scope.ActivityScoped;
import com.yf.user_app_common.ui.activity.ActCommonMineSetting;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@ActivityScoped
@Subcomponent(
        modules = {CommonViewModule.class}
)
public interface ActCommonMineSettingSubcomponent extends AndroidInjector<ActCommonMineSetting> {

    // Inherits create(activity), which binds the given instance before constructing the injector.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ActCommonMineSetting> {
    }
}
