/*
 * Provides a MerchantAccountActivity with a FileUploadContract from accountServiceProvider, stored
 * in its presenter field by the static injectAccountService.
 */
package app.inject.user.home;

import app.contract.account.FileUploadContract;

import com.yf.module_app_generaluser.ui.activity.home.MerchantAccountActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantAccountActivityInjector implements MembersInjector<MerchantAccountActivity> {
  private final Provider<FileUploadContract> accountServiceProvider;

  public MerchantAccountActivityInjector(Provider<FileUploadContract> accountServiceProvider) {
    this.accountServiceProvider = accountServiceProvider;
  }

  /**
   * The provider is read at injection time, so the object received depends on the binding's scope
   * when injectMembers runs, not when the injector was built.
   */
  @Override
  public void injectMembers(MerchantAccountActivity instance) {
    injectAccountService(instance, accountServiceProvider.get());
  }

  public static void injectAccountService(MerchantAccountActivity instance,
      FileUploadContract accountService) {
    instance.presenter = accountService;
  }
}
