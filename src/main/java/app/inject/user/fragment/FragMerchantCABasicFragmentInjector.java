package app.inject.user.fragment;

import app.contract.account.FileUploadContract;

import com.yf.module_app_generaluser.ui.fragment.home.FragMerchantCABasicFragment;

import dagger.MembersInjector;

/**
 * The CA basic fragment receives the same contract type as the account fragment, by field
 * assignment.
 */
public final class FragMerchantCABasicFragmentInjector implements MembersInjector<FragMerchantCABasicFragment> {
  public static void injectService(FragMerchantCABasicFragment instance,
      FileUploadContract service) {
    instance.presenter = service;
  }
}
