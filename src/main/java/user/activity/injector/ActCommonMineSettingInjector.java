package user.activity.injector;

import app.user.common.presenter.MineSettingService;

import com.yf.user_app_common.ui.activity.ActCommonMineSetting;

import dagger.MembersInjector;

/**
 * Holds only a static setter, so callers invoke it directly rather than through an instance.
 */
public final class ActCommonMineSettingInjector implements MembersInjector<ActCommonMineSetting> {
    /**
     * Assigns to presenter; renaming that field breaks this method.
     */
    public static void injectMineSettingService(ActCommonMineSetting activity, MineSettingService mineSettingService) {
        activity.presenter = mineSettingService;
    }
}
