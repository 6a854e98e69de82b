/*
 * Activity-scoped subcomponent that member-injects an ActCommonNews from CommonViewModule and the
 * enclosing graph.
 */
package app.subcomponent.common;

import app.modules.common.view.CommonViewModule;

import com.yf.module_basetool.scope.ActivityScoped;
import com.yf.user_app_common.ui.activity.ActCommonNews;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@ActivityScoped
@Subcomponent(
        modules = {CommonViewModule.class}
)
public interface ActCommonNewsSubcomponent extends AndroidInjector<ActCommonNews> {

    // create(instance) runs seedInstance and then build, in that order.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ActCommonNews> {
    }
}
