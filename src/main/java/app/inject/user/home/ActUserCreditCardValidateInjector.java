package app.inject.user.home;

import app.contract.account.AccountModule2;

import com.yf.module_app_generaluser.ui.activity.home.ActUserCreditCardValidate;

import dagger.MembersInjector;

/**
 * Sets the credit card validation screen's presenter; a null argument is stored as is, with no
 * check.
 */
public final class ActUserCreditCardValidateInjector implements MembersInjector<ActUserCreditCardValidate> {
  public static void injectService(ActUserCreditCardValidate instance,
      AccountModule2 service) {
    instance.presenter = service;
  }
}
