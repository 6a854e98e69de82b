package app.inject.user.home;

import app.contract.account.SecurityContract;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMainMyVip;

import dagger.MembersInjector;

/**
 * The VIP screen's presenter field must accept a security contract, assigned here unchanged.
 */
public final class ActUserMainMyVipInjector implements MembersInjector<ActUserMainMyVip> {
  public static void injectVipService(ActUserMainMyVip instance, SecurityContract vipService) {
    instance.presenter = vipService;
  }
}
