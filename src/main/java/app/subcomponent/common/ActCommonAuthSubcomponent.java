/*
 * Activity-scoped subcomponent that performs member injection on an ActCommonAuth, drawing its
 * bindings from CommonViewModule.
 */
package app.subcomponent.common;

import app.modules.common.view.CommonViewModule;

import com.yf.module_basetool.scope.ActivityScoped;
import com.yf.user_app_common.ui.activity.ActCommonAuth;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@ActivityScoped
@Subcomponent(
        modules = {CommonViewModule.class}
)
public interface ActCommonAuthSubcomponent extends AndroidInjector<ActCommonAuth> {

    // The builder inherits create(activity), which seeds the instance and then builds the graph.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ActCommonAuth> {
    }
}
