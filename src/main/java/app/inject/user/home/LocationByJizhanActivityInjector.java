/*
 * Injects a PermissionPresenter from locationServiceProvider into the presenter field of a
 * LocationByJizhanActivity, fetching it only when injectMembers is called.
 */
package app.inject.user.home;

import app.guide.PermissionPresenter;

import com.yf.module_app_generaluser.ui.activity.home.LocationByJizhanActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationByJizhanActivityInjector implements MembersInjector<LocationByJizhanActivity> {
  private final Provider<PermissionPresenter> locationServiceProvider;

  public LocationByJizhanActivityInjector(Provider<PermissionPresenter> locationServiceProvider) {
    this.locationServiceProvider = locationServiceProvider;
  }

  @Override
  public void injectMembers(LocationByJizhanActivity instance) {
    injectLocationService(instance, locationServiceProvider.get());
  }

  /**
   * Assigns without checks, so any PermissionPresenter passed, null included, becomes the
   * activity's presenter; the field must stay public for this write.
   */
  public static void injectLocationService(LocationByJizhanActivity instance,
      PermissionPresenter locationService) {
    instance.presenter = locationService;
  }
}
