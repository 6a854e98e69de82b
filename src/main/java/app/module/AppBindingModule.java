package app.module;

import app.subcomponent.common.ActCommonAuthNextSubcomponent;
import app.subcomponent.common.ActCommonAuthProgressSubcomponent;
import app.subcomponent.common.ActCommonAuthSubcomponent;
import app.subcomponent.common.ActCommonSliceSubcomponent;

import com.yf.module_app_generaluser.ui.activity.UserSplashActivity;
import com.yf.user_app_common.ui.activity.ActCommonAuth;
import com.yf.user_app_common.ui.activity.ActCommonAuthNext;
import com.yf.user_app_common.ui.activity.ActCommonAuthProgress;
import com.yf.user_app_common.ui.activity.ActCommonSlice;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injector map of the screens: every activity and fragment that a base class injects is bound here.
 */
@Module(subcomponents = {ActCommonAuthSubcomponent.class, ActCommonAuthNextSubcomponent.class,
        ActCommonAuthProgressSubcomponent.class, ActCommonSliceSubcomponent.class})
public abstract class AppBindingModule {

    @ContributesAndroidInjector
    abstract UserSplashActivity userSplashActivity();

    // issue 6: real-name check
    @Binds @IntoMap @ClassKey(ActCommonAuth.class)
    abstract AndroidInjector.Factory<?> bindActCommonAuth(ActCommonAuthSubcomponent.Builder b);

    @Binds @IntoMap @ClassKey(ActCommonAuthNext.class)
    abstract AndroidInjector.Factory<?> bindActCommonAuthNext(ActCommonAuthNextSubcomponent.Builder b);

    @Binds @IntoMap @ClassKey(ActCommonAuthProgress.class)
    abstract AndroidInjector.Factory<?> bindActCommonAuthProgress(ActCommonAuthProgressSubcomponent.Builder b);

    @Binds @IntoMap @ClassKey(ActCommonSlice.class)
    abstract AndroidInjector.Factory<?> bindActCommonSlice(ActCommonSliceSubcomponent.Builder b);
}
