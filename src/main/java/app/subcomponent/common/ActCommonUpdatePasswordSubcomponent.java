/*
 * Subcomponent that injects an ActCommonUpdatePassword; its scoped CommonViewModule bindings are
 * created once for each subcomponent instance.
 */
package app.subcomponent.common;

import app.modules.common.view.CommonViewModule;

import com.yf.module_basetool.scope.ActivityScoped;
import com.yf.user_app_common.ui.activity.ActCommonUpdatePassword;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@ActivityScoped
@Subcomponent(
        modules = {CommonViewModule.class}
)
public interface ActCommonUpdatePasswordSubcomponent extends AndroidInjector<ActCommonUpdatePassword> {

    // The builder binds the activity through seedInstance when create() is called.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ActCommonUpdatePassword> {
    }
}
