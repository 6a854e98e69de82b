/*
 * A static setter that assigns a MineSettingPresenter to the presenter field of an
 * ActCommonMineSetting instance, overwriting any previous value.
 */
package injection.activity;

import app.module.common.presenter.MineSettingPresenter;

import com.yf.user_app_common.ui.activity.ActCommonMineSetting;

import dagger.MembersInjector;

public final class ActCommonMineSettingInjector implements MembersInjector<ActCommonMineSetting> {
  public static void injectPresenter(ActCommonMineSetting instance, MineSettingPresenter presenter) {
    instance.presenter = presenter;
  }
}
