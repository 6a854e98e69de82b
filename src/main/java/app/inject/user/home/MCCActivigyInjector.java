/*
 * Sets the presenter of an MCCActivigy to a FileUploadContract drawn from mccServiceProvider on
 * each injectMembers call.
 */
package app.inject.user.home;

import app.contract.account.FileUploadContract;

import com.yf.module_app_generaluser.ui.activity.home.MCCActivigy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MCCActivigyInjector implements MembersInjector<MCCActivigy> {
  private final Provider<FileUploadContract> mccServiceProvider;

  public MCCActivigyInjector(Provider<FileUploadContract> mccServiceProvider) {
    this.mccServiceProvider = mccServiceProvider;
  }

  @Override
  public void injectMembers(MCCActivigy instance) {
    injectMccService(instance, mccServiceProvider.get());
  }

  /**
   * Static, so a caller can replace presenter directly with a different FileUploadContract without
   * a Provider.
   */
  public static void injectMccService(MCCActivigy instance, FileUploadContract mccService) {
    instance.presenter = mccService;
  }
}
