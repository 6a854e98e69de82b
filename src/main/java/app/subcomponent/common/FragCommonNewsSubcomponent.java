/*
 * Child graph that injects a FragCommonNews fragment from CommonViewModule bindings, under the
 * @ActivityScoped scope annotation.
 */
package app.subcomponent.common;

import app.modules.common.view.CommonViewModule;

import com.yf.module_basetool.scope.ActivityScoped;
import com.yf.user_app_common.ui.fragment.FragCommonNews;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@ActivityScoped
@Subcomponent(
        modules = {CommonViewModule.class}
)
public interface FragCommonNewsSubcomponent extends AndroidInjector<FragCommonNews> {

    // create(fragment) seeds the fragment instance before building the graph.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FragCommonNews> {
    }
}
