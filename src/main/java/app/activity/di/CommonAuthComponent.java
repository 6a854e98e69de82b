/*
 * Dagger subcomponent that member-injects ActCommonAuth with bindings from ActivityBindingsModule
 * under ActivityScoped; its nested Builder, an AndroidInjector.Builder, creates one component per
 * injected activity.
 */
package app.activity.di;

import app.activity.module.ActivityBindingsModule;

import dagger.android.AndroidInjector;

import com.yf.module_basetool.scope.ActivityScoped;
import com.yf.user_app_common.ui.activity.ActCommonAuth;

import dagger.Subcomponent;

@Subcomponent(modules = ActivityBindingsModule.class)
@ActivityScoped
public interface CommonAuthComponent extends AndroidInjector<ActCommonAuth> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ActCommonAuth> {
    }
}
