package app.module;

import app.subcomponent.common.ActCommonMineSettingSubcomponent;
import app.subcomponent.common.ActCommonRegisterSubcomponent;
import app.subcomponent.common.ActCommonUpdatePasswordSubcomponent;

import com.yf.module_app_generaluser.ui.activity.UserSplashActivity;
import com.yf.user_app_common.ui.activity.ActCommonForgetPassword;
import com.yf.user_app_common.ui.activity.ActCommonMineSetting;
import com.yf.user_app_common.ui.activity.ActCommonRegister;
import com.yf.user_app_common.ui.activity.ActCommonUpdatePassword;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injector map of the screens: every activity and fragment that a base class injects is bound here.
 */
@Module(subcomponents = {ActCommonRegisterSubcomponent.class, ActCommonUpdatePasswordSubcomponent.class,
        ActCommonMineSettingSubcomponent.class})
public abstract class AppBindingModule {

    @ContributesAndroidInjector
    abstract UserSplashActivity userSplashActivity();

    // issue 3 binds it too (log on opens it): keep one
    @ContributesAndroidInjector
    abstract ActCommonForgetPassword actCommonForgetPassword();

    // issue 4: register, change password, settings
    @Binds @IntoMap @ClassKey(ActCommonRegister.class)
    abstract AndroidInjector.Factory<?> bindActCommonRegister(ActCommonRegisterSubcomponent.Builder b);

    @Binds @IntoMap @ClassKey(ActCommonUpdatePassword.class)
    abstract AndroidInjector.Factory<?> bindActCommonUpdatePassword(ActCommonUpdatePasswordSubcomponent.Builder b);

    @Binds @IntoMap @ClassKey(ActCommonMineSetting.class)
    abstract AndroidInjector.Factory<?> bindActCommonMineSetting(ActCommonMineSettingSubcomponent.Builder b);
}
