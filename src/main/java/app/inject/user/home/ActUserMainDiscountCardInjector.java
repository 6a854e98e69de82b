/*
 * Provides an ActUserMainDiscountCard with a SettleContract as its presenter; the value is fetched
 * from discountServiceProvider in injectMembers and assigned by injectDiscountService.
 */
package app.inject.user.home;

import app.contract.account.SettleContract;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMainDiscountCard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActUserMainDiscountCardInjector implements MembersInjector<ActUserMainDiscountCard> {
  private final Provider<SettleContract> discountServiceProvider;

  public ActUserMainDiscountCardInjector(Provider<SettleContract> discountServiceProvider) {
    this.discountServiceProvider = discountServiceProvider;
  }

  /**
   * A null instance still triggers the provider's get(), because arguments are evaluated first;
   * the NullPointerException comes at the field write.
   */
  @Override
  public void injectMembers(ActUserMainDiscountCard instance) {
    injectDiscountService(instance, discountServiceProvider.get());
  }

  public static void injectDiscountService(ActUserMainDiscountCard instance,
      SettleContract discountService) {
    instance.presenter = discountService;
  }
}
