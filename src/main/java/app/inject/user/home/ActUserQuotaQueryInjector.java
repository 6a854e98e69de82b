/*
 * Sets presenter on an ActUserQuotaQuery to an AddressContract from quotaServiceProvider, with the
 * lookup deferred until injectMembers is called.
 */
package app.inject.user.home;

import app.contract.account.AddressContract;

import com.yf.module_app_generaluser.ui.activity.home.ActUserQuotaQuery;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActUserQuotaQueryInjector implements MembersInjector<ActUserQuotaQuery> {
  private final Provider<AddressContract> quotaServiceProvider;

  public ActUserQuotaQueryInjector(Provider<AddressContract> quotaServiceProvider) {
    this.quotaServiceProvider = quotaServiceProvider;
  }

  @Override
  public void injectMembers(ActUserQuotaQuery instance) {
    injectQuotaService(instance, quotaServiceProvider.get());
  }

  /**
   * This is a cross-package field write: presenter must remain public on the activity, and its
   * declared type must accept an AddressContract.
   */
  public static void injectQuotaService(ActUserQuotaQuery instance,
      AddressContract quotaService) {
    instance.presenter = quotaService;
  }
}
