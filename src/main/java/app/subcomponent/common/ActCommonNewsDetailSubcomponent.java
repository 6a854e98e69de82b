/*
 * Child injector for ActCommonNewsDetail, using CommonViewModule and annotated @ActivityScoped so
 * matching bindings exist once per subcomponent.
 */
package app.subcomponent.common;

import app.modules.common.view.CommonViewModule;

import com.yf.module_basetool.scope.ActivityScoped;
import com.yf.user_app_common.ui.activity.ActCommonNewsDetail;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@ActivityScoped
@Subcomponent(
        modules = {CommonViewModule.class}
)
public interface ActCommonNewsDetailSubcomponent extends AndroidInjector<ActCommonNewsDetail> {

    // Seeds the activity during create() so it is available inside the graph.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ActCommonNewsDetail> {
    }
}
