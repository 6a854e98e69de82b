package app.module;

import app.contract.settle.SettleModule;

import com.yf.module_app_generaluser.ui.activity.UserSplashActivity;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainHome;
import com.yf.module_app_generaluser.ui.activity.home.ActUserQuotaQuery;
import com.yf.module_app_generaluser.ui.fragment.cash.FragUserMainCash;
import com.yf.module_app_generaluser.ui.fragment.home.FragUserMainHome;
import com.yf.module_app_generaluser.ui.fragment.mine.FragUserMainMine;
import com.yf.module_basetool.scope.ActivityScoped;
import com.yf.user_app_common.ui.activity.ActCommonNews;
import com.yf.user_app_common.ui.activity.ActCommonNewsDetail;
import com.yf.user_app_common.ui.fragment.FragCommonNews;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Injector map of the screens: every activity and fragment that a base class injects is bound here.
 */
@Module
public abstract class AppBindingModule {

    @ContributesAndroidInjector
    abstract UserSplashActivity userSplashActivity();

    // issue 5: main screen, its tabs, quota and messages (their subcomponents list AccountModule)
    @ContributesAndroidInjector(modules = MainScreenModule.class)
    abstract ActUserMainHome actUserMainHome();

    @ContributesAndroidInjector(modules = MainScreenModule.class)
    abstract FragUserMainHome fragUserMainHome();

    @ActivityScoped
    @ContributesAndroidInjector(modules = SettleModule.class)
    abstract FragUserMainCash fragUserMainCash();

    @ContributesAndroidInjector(modules = MainScreenModule.class)
    abstract FragUserMainMine fragUserMainMine();

    @ContributesAndroidInjector(modules = MainScreenModule.class)
    abstract ActUserQuotaQuery actUserQuotaQuery();

    @ContributesAndroidInjector(modules = MainScreenModule.class)
    abstract ActCommonNews actCommonNews();

    @ContributesAndroidInjector(modules = MainScreenModule.class)
    abstract ActCommonNewsDetail actCommonNewsDetail();

    @ContributesAndroidInjector(modules = MainScreenModule.class)
    abstract FragCommonNews fragCommonNews();
}
