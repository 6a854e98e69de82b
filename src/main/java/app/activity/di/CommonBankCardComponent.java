package app.activity.di;

import app.activity.module.ActivityBindingsModule;

import app.marker.c_2;

import com.yf.module_basetool.scope.ActivityScoped;
import com.yf.user_app_common.ui.activity.ActCommonBankCard;

import dagger.Subcomponent;

@Subcomponent(modules = ActivityBindingsModule.class)
@ActivityScoped
public interface CommonBankCardComponent extends c_2<ActCommonBankCard> {

    @Subcomponent.Builder
    abstract class Builder extends c_2.a_2<ActCommonBankCard> {
    }
}
