package app.inject.user.mine;

import app.contract.card.CardSearchContract;

import com.yf.module_app_generaluser.ui.activity.mine.ActUserMineDevice;

import dagger.MembersInjector;

public final class ActUserMineDeviceInjector implements MembersInjector<ActUserMineDevice> {
  public static void injectAction(ActUserMineDevice instance, CardSearchContract action) {
    instance.action = action;
  }
}
