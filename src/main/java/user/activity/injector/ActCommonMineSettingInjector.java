/*
 * Fills an ActCommonMineSetting activity's presenter with the MineSettingService its provider
 * returns, once per injectMembers call.
 */
package user.activity.injector;

import app.user.common.presenter.MineSettingService;

import com.yf.user_app_common.ui.activity.ActCommonMineSetting;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * injectMembers fills the field from its provider; callers may also use the static setter directly.
 */
public final class ActCommonMineSettingInjector implements MembersInjector<ActCommonMineSetting> {
    private final Provider<MineSettingService> mineSettingServiceProvider;

    /**
     * Keeps the provider unused until injection, so construction succeeds even if the provider
     * would later fail.
     */
    public ActCommonMineSettingInjector(Provider<MineSettingService> mineSettingServiceProvider) {
        this.mineSettingServiceProvider = mineSettingServiceProvider;
    }

    @Override
    public void injectMembers(ActCommonMineSetting activity) {
        injectMineSettingService(activity, mineSettingServiceProvider.get());
    }

    public static void injectMineSettingService(ActCommonMineSetting activity, MineSettingService mineSettingService) {
        // Overwrites presenter unconditionally, so a null argument leaves the field empty.
        activity.presenter = mineSettingService;
    }
}
