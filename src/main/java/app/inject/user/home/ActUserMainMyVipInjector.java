/*
 * Gives an ActUserMainMyVip its presenter, a SecurityContract from vipServiceProvider, through
 * injectMembers delegating to the static injectVipService.
 */
package app.inject.user.home;

import app.contract.account.SecurityContract;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMainMyVip;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActUserMainMyVipInjector implements MembersInjector<ActUserMainMyVip> {
  private final Provider<SecurityContract> vipServiceProvider;

  public ActUserMainMyVipInjector(Provider<SecurityContract> vipServiceProvider) {
    this.vipServiceProvider = vipServiceProvider;
  }

  /**
   * get() is invoked on every call, so whether activities share one SecurityContract depends on
   * how the provider's binding is scoped.
   */
  @Override
  public void injectMembers(ActUserMainMyVip instance) {
    injectVipService(instance, vipServiceProvider.get());
  }

  public static void injectVipService(ActUserMainMyVip instance, SecurityContract vipService) {
    instance.presenter = vipService;
  }
}
