package app.inject.user.home;

import app.contract.account.ProfileSubContract;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMainHome;

import dagger.MembersInjector;

/**
 * The home activity's presenter is typed as a profile sub-contract, separate from the home
 * fragment's contract.
 */
public final class ActUserMainHomeInjector implements MembersInjector<ActUserMainHome> {
  public static void injectHomeService(ActUserMainHome instance, ProfileSubContract homeService) {
    instance.presenter = homeService;
  }
}
