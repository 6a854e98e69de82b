/*
 * Sets the action field of a MerchantCertificationSuccesActivity to a TransactionContract from the
 * held Provider; injectMembers fetches the value and injectAction assigns it.
 */
package app.inject.user;

import app.contract.account.TransactionContract;

import com.yf.module_app_generaluser.ui.activity.MerchantCertificationSuccesActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantCertificationSuccesInjector implements MembersInjector<MerchantCertificationSuccesActivity> {
  private final Provider<TransactionContract> actionProvider;

  public MerchantCertificationSuccesInjector(Provider<TransactionContract> actionProvider) {
    this.actionProvider = actionProvider;
  }

  /**
   * get() runs once per call and before the assignment, so a null instance throws
   * NullPointerException only after the provider has already been asked.
   */
  @Override
  public void injectMembers(MerchantCertificationSuccesActivity instance) {
    injectAction(instance, actionProvider.get());
  }

  public static void injectAction(MerchantCertificationSuccesActivity instance,
      TransactionContract action) {
    instance.action = action;
  }
}
