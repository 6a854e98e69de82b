/*
 * Declares the @ActivityScoped subcomponent that member-injects an ActCommonBankCard from
 * CommonViewModule bindings plus those of its parent graph.
 */
package app.subcomponent.common;

import app.modules.common.view.CommonViewModule;

import com.yf.module_basetool.scope.ActivityScoped;
import com.yf.user_app_common.ui.activity.ActCommonBankCard;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@ActivityScoped
@Subcomponent(
        modules = {CommonViewModule.class}
)
public interface ActCommonBankCardSubcomponent extends AndroidInjector<ActCommonBankCard> {

    // create(activity) calls seedInstance and then build, returning the injector.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ActCommonBankCard> {
    }
}
