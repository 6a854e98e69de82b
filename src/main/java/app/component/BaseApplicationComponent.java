/*
 * Builds one @Singleton dependency graph from the listed modules and injects the BaseApplication
 * instance. CommonSubcomponentModule attaches BaseActivityComponent and BaseFragmentV4Component as
 * child graphs. The two Android injection modules contribute the injector maps used to inject
 * activities and fragments.
 */
package app.component;

import app.subcomponent.common.CommonSubcomponentModule;
import app.modules.user.di.ActivityModule;

import com.yf.module_basetool.base.BaseApplication;
import com.yf.module_basetool.di.module.AppModule;
import com.yf.module_basetool.di.module.GlobalConfigModule;
import com.yf.module_basetool.di.module.HttpModule;
import com.yf.module_basetool.di.module.UserRepositoryModule;
import com.yf.module_basetool.x5webview.dagger.BaseLibModule;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

/**
 * Singleton-scoped bindings are created once per component instance and are shared with every
 * child graph.
 */
@Singleton
@Component(
        modules = {AppModule.class, HttpModule.class, GlobalConfigModule.class,
                UserRepositoryModule.class, ActivityModule.class, CommonSubcomponentModule.class,
                BaseLibModule.class, AndroidInjectionModule.class, AndroidSupportInjectionModule.class
        }
)
public interface BaseApplicationComponent extends AndroidInjector<BaseApplication> {

    void inject(BaseApplication instance);

}
