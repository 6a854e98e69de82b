package app.inject.user.home;

import app.guide.PermissionPresenter;

import com.yf.module_app_generaluser.ui.activity.home.LocationByJizhanActivity;

import dagger.MembersInjector;

/**
 * The location screen's presenter is a permission presenter, so its field must accept that type.
 */
public final class LocationByJizhanActivityInjector implements MembersInjector<LocationByJizhanActivity> {
  public static void injectLocationService(LocationByJizhanActivity instance,
      PermissionPresenter locationService) {
    instance.presenter = locationService;
  }
}
