/*
 * Gives a FragMerchantCABasicFragment its presenter by pulling a FileUploadContract from the
 * stored Provider in injectMembers and assigning it through injectService.
 */
package app.inject.user.fragment;

import app.contract.account.FileUploadContract;

import com.yf.module_app_generaluser.ui.fragment.home.FragMerchantCABasicFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragMerchantCABasicFragmentInjector implements MembersInjector<FragMerchantCABasicFragment> {
  private final Provider<FileUploadContract> serviceProvider;

  public FragMerchantCABasicFragmentInjector(Provider<FileUploadContract> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  /**
   * A fresh get() happens on every injection, so two fragments share one FileUploadContract only
   * if the provider's binding returns the same object.
   */
  @Override
  public void injectMembers(FragMerchantCABasicFragment instance) {
    injectService(instance, serviceProvider.get());
  }

  public static void injectService(FragMerchantCABasicFragment instance,
      FileUploadContract service) {
    instance.presenter = service;
  }
}
