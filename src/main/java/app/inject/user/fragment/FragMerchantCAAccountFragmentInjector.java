/*
 * Supplies a FragMerchantCAAccountFragment with its presenter, a FileUploadContract obtained from
 * a Provider at injection time and written by the static injectService.
 */
package app.inject.user.fragment;

import app.contract.account.FileUploadContract;

import com.yf.module_app_generaluser.ui.fragment.home.FragMerchantCAAccountFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragMerchantCAAccountFragmentInjector implements MembersInjector<FragMerchantCAAccountFragment> {
  private final Provider<FileUploadContract> serviceProvider;

  public FragMerchantCAAccountFragmentInjector(Provider<FileUploadContract> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(FragMerchantCAAccountFragment instance) {
    injectService(instance, serviceProvider.get());
  }

  /**
   * The write reaches a field in another package, so presenter must stay public on the fragment;
   * the static form lets a caller set it without a Provider.
   */
  public static void injectService(FragMerchantCAAccountFragment instance,
      FileUploadContract service) {
    instance.presenter = service;
  }
}
