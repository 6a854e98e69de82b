/*
 * Injects two fields into an ActUserMainVipUpdate: presenter receives a WalletContract and
 * locationHelper receives a CashPayHelper. Each value comes from its own Provider inside
 * injectMembers and is written by a separate static method.
 */
package app.inject.user.home;

import app.location.CashPayHelper;
import app.contract.account.WalletContract;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMainVipUpdate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActUserMainVipUpdateInjector implements MembersInjector<ActUserMainVipUpdate> {
  private final Provider<WalletContract> vipUpdateServiceProvider;

  private final Provider<CashPayHelper> vipUpdateHelperProvider;

  public ActUserMainVipUpdateInjector(Provider<WalletContract> vipUpdateServiceProvider, Provider<CashPayHelper> vipUpdateHelperProvider) {
    this.vipUpdateServiceProvider = vipUpdateServiceProvider;
    this.vipUpdateHelperProvider = vipUpdateHelperProvider;
  }

  /**
   * Presenter is assigned before locationHelper, so if the helper provider throws, the activity
   * keeps the new presenter and its old locationHelper.
   */
  @Override
  public void injectMembers(ActUserMainVipUpdate instance) {
    injectVipUpdateService(instance, vipUpdateServiceProvider.get());
    injectVipUpdateHelper(instance, vipUpdateHelperProvider.get());
  }

  public static void injectVipUpdateService(ActUserMainVipUpdate instance,
      WalletContract vipUpdateService) {
    instance.presenter = vipUpdateService;
  }

  /**
   * The CashPayHelper goes into the activity's locationHelper field.
   */
  public static void injectVipUpdateHelper(ActUserMainVipUpdate instance,
      CashPayHelper vipUpdateHelper) {
    instance.locationHelper = vipUpdateHelper;
  }
}
