/*
 * Activity-scoped injector for ActCommonForgetPassword, configured only with CommonViewModule and
 * inheriting the parent graph's bindings.
 */
package app.subcomponent.common;

import app.modules.common.view.CommonViewModule;

import com.yf.module_basetool.scope.ActivityScoped;
import com.yf.user_app_common.ui.activity.ActCommonForgetPassword;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@ActivityScoped
@Subcomponent(
        modules = {CommonViewModule.class}
)
public interface ActCommonForgetPasswordSubcomponent extends AndroidInjector<ActCommonForgetPassword> {

    // The builder's create() seeds this activity, so CommonViewModule providers can take it as a
    // parameter.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ActCommonForgetPassword> {
    }
}
