/*
 * Wires an ActUserCreditCardValidate to an AccountModule2 from a Provider, storing it in the
 * activity's presenter field through the static injectService.
 */
package app.inject.user.home;

import app.contract.account.AccountModule2;

import com.yf.module_app_generaluser.ui.activity.home.ActUserCreditCardValidate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActUserCreditCardValidateInjector implements MembersInjector<ActUserCreditCardValidate> {
  private final Provider<AccountModule2> serviceProvider;

  public ActUserCreditCardValidateInjector(Provider<AccountModule2> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  /**
   * The provider is looked up at injection time, not at construction, so the injector itself holds
   * no AccountModule2 between calls.
   */
  @Override
  public void injectMembers(ActUserCreditCardValidate instance) {
    injectService(instance, serviceProvider.get());
  }

  public static void injectService(ActUserCreditCardValidate instance,
      AccountModule2 service) {
    instance.presenter = service;
  }
}
