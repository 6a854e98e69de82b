/*
 * Sets the action field of an ActUserMineDevice to a CardSearchContract obtained from
 * actionProvider whenever injectMembers runs.
 */
package app.inject.user.mine;

import app.contract.card.CardSearchContract;

import com.yf.module_app_generaluser.ui.activity.mine.ActUserMineDevice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActUserMineDeviceInjector implements MembersInjector<ActUserMineDevice> {
  private final Provider<CardSearchContract> actionProvider;

  public ActUserMineDeviceInjector(Provider<CardSearchContract> actionProvider) {
    this.actionProvider = actionProvider;
  }

  @Override
  public void injectMembers(ActUserMineDevice instance) {
    injectAction(instance, actionProvider.get());
  }

  /**
   * Public static setter used by injectMembers; the field write crosses packages, so action must
   * stay public on the activity.
   */
  public static void injectAction(ActUserMineDevice instance, CardSearchContract action) {
    instance.action = action;
  }
}
