package user.activity.injector;

import app.user.common.presenter.RegisterService;

import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.user_app_common.ui.activity.ActCommonRegister;

import dagger.MembersInjector;

/**
 * Two independent setters; neither depends on the other, so they may run in either order.
 */
public final class ActCommonRegisterInjector implements MembersInjector<ActCommonRegister> {
    public static void injectApiUrl(ActCommonRegister activity, HttpApiUrl apiUrl) {
        activity.apiUrl = apiUrl;
    }

    /**
     * Stores the service in the activity's presenter field, which must stay non-private.
     */
    public static void injectRegisterService(ActCommonRegister activity, RegisterService registerService) {
        activity.presenter = registerService;
    }
}
