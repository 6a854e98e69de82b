package app.module;

import com.yf.module_app_generaluser.ui.activity.UserSplashActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Injector map of the screens: every activity and fragment that a base class injects is bound here.
 */
@Module
public abstract class AppBindingModule {

    @ContributesAndroidInjector
    abstract UserSplashActivity userSplashActivity();
}
