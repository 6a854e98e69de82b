/*
 * Root Dagger component with Singleton scope that injects BaseApplication. It combines app, HTTP,
 * configuration, user repository and library modules with AppBindingModule and
 * ActivitySubcomponentModule. AndroidInjectionModule and AndroidSupportInjectionModule supply the
 * injector maps that dagger.android uses for framework and support types.
 */
package app.di;

import app.activity.di.ActivitySubcomponentModule;
import app.module.AppBindingModule;

import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import com.yf.module_basetool.base.BaseApplication;
import com.yf.module_basetool.di.module.AppModule;
import com.yf.module_basetool.di.module.GlobalConfigModule;
import com.yf.module_basetool.di.module.HttpModule;
import com.yf.module_basetool.di.module.UserRepositoryModule;
import com.yf.module_basetool.x5webview.dagger.BaseLibModule;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {AppModule.class, HttpModule.class, GlobalConfigModule.class
        , UserRepositoryModule.class, AppBindingModule.class, ActivitySubcomponentModule.class
        , BaseLibModule.class, AndroidInjectionModule.class, AndroidSupportInjectionModule.class})
@Singleton
public interface AppComponent extends AndroidInjector<BaseApplication> {
    // Declares the same members injection that AndroidInjector already provides through its own
    // inject.
    void inject(BaseApplication app);
}
