package app.inject.user.home;

import app.contract.account.AgentContract;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMainVipBuy;

import dagger.MembersInjector;

/**
 * The VIP purchase screen's presenter receives an agent contract by plain field assignment.
 */
public final class ActUserMainVipBuyInjector implements MembersInjector<ActUserMainVipBuy> {
  public static void injectBuyService(ActUserMainVipBuy instance, AgentContract buyService) {
    instance.presenter = buyService;
  }
}
