package app.inject.user.home;

import app.contract.account.FileUploadContract;

import com.yf.module_app_generaluser.ui.activity.home.MerchantAccountActivity;

import dagger.MembersInjector;

/**
 * The merchant account screen shares the upload contract type with the other certification
 * screens.
 */
public final class MerchantAccountActivityInjector implements MembersInjector<MerchantAccountActivity> {
  public static void injectAccountService(MerchantAccountActivity instance,
      FileUploadContract accountService) {
    instance.presenter = accountService;
  }
}
