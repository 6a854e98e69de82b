/*
 * Subcomponent that injects an ActCommonLogon; @ActivityScoped bindings from CommonViewModule are
 * shared within one injector instance.
 */
package app.subcomponent.common;

import app.modules.common.view.CommonViewModule;

import com.yf.module_basetool.scope.ActivityScoped;
import com.yf.user_app_common.ui.activity.ActCommonLogon;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@ActivityScoped
@Subcomponent(
        modules = {CommonViewModule.class}
)
public interface ActCommonLogonSubcomponent extends AndroidInjector<ActCommonLogon> {

    // create(instance) seeds the activity and then builds the graph.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ActCommonLogon> {
    }
}
