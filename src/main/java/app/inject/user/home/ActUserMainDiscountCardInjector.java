package app.inject.user.home;

import app.contract.account.SettleContract;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMainDiscountCard;

import dagger.MembersInjector;

/**
 * The discount card screen's presenter is a settle contract; the field type must accept that
 * interface.
 */
public final class ActUserMainDiscountCardInjector implements MembersInjector<ActUserMainDiscountCard> {
  public static void injectDiscountService(ActUserMainDiscountCard instance,
      SettleContract discountService) {
    instance.presenter = discountService;
  }
}
