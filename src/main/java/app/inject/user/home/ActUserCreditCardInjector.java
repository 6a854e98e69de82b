/*
 * Gives an ActUserCreditCard its presenter: injectMembers asks cardServiceProvider for a
 * CardContract and injectCardService assigns it.
 */
package app.inject.user.home;

import app.contract.account.CardContract;

import com.yf.module_app_generaluser.ui.activity.home.ActUserCreditCard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActUserCreditCardInjector implements MembersInjector<ActUserCreditCard> {
  private final Provider<CardContract> cardServiceProvider;

  public ActUserCreditCardInjector(Provider<CardContract> cardServiceProvider) {
    this.cardServiceProvider = cardServiceProvider;
  }

  /**
   * Each call fetches anew, so injecting one activity again overwrites presenter with whatever the
   * provider returns at that time.
   */
  @Override
  public void injectMembers(ActUserCreditCard instance) {
    injectCardService(instance, cardServiceProvider.get());
  }

  public static void injectCardService(ActUserCreditCard instance,
      CardContract cardService) {
    instance.presenter = cardService;
  }
}
