/*
 * Injects an ActCommonRegister through a subcomponent scoped @ActivityScoped and configured with
 * CommonViewModule.
 */
package app.subcomponent.common;

import app.modules.common.view.CommonViewModule;

import com.yf.module_basetool.scope.ActivityScoped;
import com.yf.user_app_common.ui.activity.ActCommonRegister;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@ActivityScoped
@Subcomponent(
        modules = {CommonViewModule.class}
)
public interface ActCommonRegisterSubcomponent extends AndroidInjector<ActCommonRegister> {

    // The builder seeds the activity instance in create(), making it a binding that
    // CommonViewModule can consume.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ActCommonRegister> {
    }
}
