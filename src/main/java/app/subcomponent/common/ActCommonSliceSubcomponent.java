/*
 * Declares the @ActivityScoped child graph for ActCommonSlice, with CommonViewModule as its only
 * module.
 */
package app.subcomponent.common;

import app.modules.common.view.CommonViewModule;

import com.yf.module_basetool.scope.ActivityScoped;
import com.yf.user_app_common.ui.activity.ActCommonSlice;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@ActivityScoped
@Subcomponent(
        modules = {CommonViewModule.class}
)
public interface ActCommonSliceSubcomponent extends AndroidInjector<ActCommonSlice> {

    // The inherited create(activity) seeds the instance and then builds the injector.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ActCommonSlice> {
    }
}
