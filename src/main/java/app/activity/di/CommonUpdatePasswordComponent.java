package app.activity.di;

import app.activity.module.ActivityBindingsModule;

import app.marker.c_2;

import com.yf.module_basetool.scope.ActivityScoped;
import com.yf.user_app_common.ui.activity.ActCommonUpdatePassword;

import dagger.Subcomponent;

@Subcomponent(modules = ActivityBindingsModule.class)
@ActivityScoped
public interface CommonUpdatePasswordComponent extends c_2<ActCommonUpdatePassword> {

    @Subcomponent.Builder
    abstract class Builder extends c_2.a_2<ActCommonUpdatePassword> {
    }
}
