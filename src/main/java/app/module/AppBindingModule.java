package app.module;

import com.yf.module_app_generaluser.ui.activity.UserSplashActivity;
import com.yf.user_app_common.ui.activity.ActCommonForgetPassword;
import com.yf.user_app_common.ui.activity.ActCommonLogon;
import com.yf.user_app_common.ui.activity.CustomProtocolActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Injector map of the screens: every activity and fragment that a base class injects is bound here.
 */
@Module
public abstract class AppBindingModule {

    @ContributesAndroidInjector
    abstract UserSplashActivity userSplashActivity();

    // issue 3: log on (its subcomponents' modules, CommonViewModule / ActivityBindingsModule, don't exist)
    @ContributesAndroidInjector
    abstract ActCommonLogon actCommonLogon();

    @ContributesAndroidInjector
    abstract CustomProtocolActivity customProtocolActivity();

    @ContributesAndroidInjector
    abstract ActCommonForgetPassword actCommonForgetPassword();
}
