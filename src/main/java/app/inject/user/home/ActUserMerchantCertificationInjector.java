package app.inject.user.home;

import app.contract.account.FileUploadContract;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMerchantCertification;

import dagger.MembersInjector;

/**
 * The certification screen keeps its upload contract in a field named action, not presenter.
 */
public final class ActUserMerchantCertificationInjector implements MembersInjector<ActUserMerchantCertification> {
  public static void injectAction(ActUserMerchantCertification instance, FileUploadContract action) {
    instance.action = action;
  }
}
