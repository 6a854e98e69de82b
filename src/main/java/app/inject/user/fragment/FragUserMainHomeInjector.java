/*
 * Injects two fields into a FragUserMainHome: httpApiUrl from an HttpApiUrl provider and presenter
 * from a ProfileContract provider. Both are fetched in injectMembers and each is assigned by its
 * own static method.
 */
package app.inject.user.fragment;

import app.contract.account.ProfileContract;

import com.yf.module_app_generaluser.ui.fragment.home.FragUserMainHome;
import com.yf.module_basetool.http.request.HttpApiUrl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragUserMainHomeInjector implements MembersInjector<FragUserMainHome> {
  private final Provider<HttpApiUrl> apiUrlProvider;

  private final Provider<ProfileContract> homeServiceProvider;

  public FragUserMainHomeInjector(Provider<HttpApiUrl> apiUrlProvider, Provider<ProfileContract> homeServiceProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.homeServiceProvider = homeServiceProvider;
  }

  /**
   * The URL is set before the presenter, so if the second get() throws, the fragment is left with
   * httpApiUrl set and presenter unchanged.
   */
  @Override
  public void injectMembers(FragUserMainHome instance) {
    injectApiUrl(instance, apiUrlProvider.get());
    injectHomeService(instance, homeServiceProvider.get());
  }

  public static void injectApiUrl(FragUserMainHome instance, HttpApiUrl apiUrl) {
    instance.httpApiUrl = apiUrl;
  }

  public static void injectHomeService(FragUserMainHome instance,
      ProfileContract homeService) {
    instance.presenter = homeService;
  }
}
