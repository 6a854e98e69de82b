package app.inject.user.home;

import app.modules.base.helper.CashPayHelper;
import app.contract.account.WalletContract;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMainVipUpdate;

import dagger.MembersInjector;

/**
 * Two independent injection points; each sets one field, and neither depends on the other having
 * run first.
 */
public final class ActUserMainVipUpdateInjector implements MembersInjector<ActUserMainVipUpdate> {
  public static void injectVipUpdateService(ActUserMainVipUpdate instance,
      WalletContract vipUpdateService) {
    instance.presenter = vipUpdateService;
  }

  /**
   * The cash pay helper is stored in a field named locationHelper, so that field must accept
   * CashPayHelper.
   */
  public static void injectVipUpdateHelper(ActUserMainVipUpdate instance,
      CashPayHelper vipUpdateHelper) {
    instance.locationHelper = vipUpdateHelper;
  }
}
