package app.inject.user.home;

import app.contract.account.FileUploadContract;

import com.yf.module_app_generaluser.ui.activity.home.MCCActivigy;

import dagger.MembersInjector;

/**
 * The upload contract becomes this activity's presenter; the field must match that interface.
 */
public final class MCCActivigyInjector implements MembersInjector<MCCActivigy> {
  public static void injectMccService(MCCActivigy instance, FileUploadContract mccService) {
    instance.presenter = mccService;
  }
}
