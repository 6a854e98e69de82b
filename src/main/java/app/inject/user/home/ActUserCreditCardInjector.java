package app.inject.user.home;

import app.contract.account.CardContract;

import com.yf.module_app_generaluser.ui.activity.home.ActUserCreditCard;

import dagger.MembersInjector;

/**
 * Stores the card contract in the presenter field; renaming that field breaks this direct
 * assignment.
 */
public final class ActUserCreditCardInjector implements MembersInjector<ActUserCreditCard> {
  public static void injectCardService(ActUserCreditCard instance,
      CardContract cardService) {
    instance.presenter = cardService;
  }
}
