/*
 * Injects a ProfileSubContract from homeServiceProvider into the presenter field of an
 * ActUserMainHome each time injectMembers is invoked.
 */
package app.inject.user.home;

import app.contract.account.ProfileSubContract;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMainHome;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActUserMainHomeInjector implements MembersInjector<ActUserMainHome> {
  private final Provider<ProfileSubContract> homeServiceProvider;

  public ActUserMainHomeInjector(Provider<ProfileSubContract> homeServiceProvider) {
    this.homeServiceProvider = homeServiceProvider;
  }

  @Override
  public void injectMembers(ActUserMainHome instance) {
    injectHomeService(instance, homeServiceProvider.get());
  }

  /**
   * This public static form of the assignment works without a Provider; renaming or hiding
   * presenter on the activity breaks this cross-package write.
   */
  public static void injectHomeService(ActUserMainHome instance, ProfileSubContract homeService) {
    instance.presenter = homeService;
  }
}
