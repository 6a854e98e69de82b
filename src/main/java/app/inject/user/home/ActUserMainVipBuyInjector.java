/*
 * Assigns an AgentContract from buyServiceProvider to the presenter field of an ActUserMainVipBuy;
 * it fetches at injection time and writes through injectBuyService.
 */
package app.inject.user.home;

import app.contract.account.AgentContract;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMainVipBuy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActUserMainVipBuyInjector implements MembersInjector<ActUserMainVipBuy> {
  private final Provider<AgentContract> buyServiceProvider;

  public ActUserMainVipBuyInjector(Provider<AgentContract> buyServiceProvider) {
    this.buyServiceProvider = buyServiceProvider;
  }

  @Override
  public void injectMembers(ActUserMainVipBuy instance) {
    injectBuyService(instance, buyServiceProvider.get());
  }

  /**
   * Writes unconditionally, so even a null buyService replaces whatever presenter held before.
   */
  public static void injectBuyService(ActUserMainVipBuy instance, AgentContract buyService) {
    instance.presenter = buyService;
  }
}
