/*
 * Fills the action field of an ActUserMerchantCertification with a FileUploadContract pulled from
 * actionProvider whenever injectMembers runs.
 */
package app.inject.user.home;

import app.contract.account.FileUploadContract;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMerchantCertification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActUserMerchantCertificationInjector implements MembersInjector<ActUserMerchantCertification> {
  private final Provider<FileUploadContract> actionProvider;

  public ActUserMerchantCertificationInjector(Provider<FileUploadContract> actionProvider) {
    this.actionProvider = actionProvider;
  }

  @Override
  public void injectMembers(ActUserMerchantCertification instance) {
    injectAction(instance, actionProvider.get());
  }

  /**
   * Static setter for the public action field; it performs no checks, so a null action simply
   * clears the field.
   */
  public static void injectAction(ActUserMerchantCertification instance, FileUploadContract action) {
    instance.action = action;
  }
}
