/*
 * Injects a FragUserQualification with an HttpApiUrl into apiUrl and a FileUploadContract into
 * presenter. Both providers are read inside injectMembers and each value is written through a
 * matching static method.
 */
package app.inject.user.fragment;

import app.contract.account.FileUploadContract;

import com.yf.module_app_generaluser.ui.fragment.home.FragUserQualification;
import com.yf.module_basetool.http.request.HttpApiUrl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragUserQualificationInjector implements MembersInjector<FragUserQualification> {
  private final Provider<HttpApiUrl> apiUrlProvider;

  private final Provider<FileUploadContract> qualificationServiceProvider;

  public FragUserQualificationInjector(Provider<HttpApiUrl> apiUrlProvider, Provider<FileUploadContract> qualificationServiceProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.qualificationServiceProvider = qualificationServiceProvider;
  }

  /**
   * The order is apiUrl first, then presenter; a failure from the second provider leaves apiUrl
   * already assigned, so the two fields are not written as one step.
   */
  @Override
  public void injectMembers(FragUserQualification instance) {
    injectApiUrl(instance, apiUrlProvider.get());
    injectQualificationService(instance, qualificationServiceProvider.get());
  }

  public static void injectApiUrl(FragUserQualification instance, HttpApiUrl apiUrl) {
    instance.apiUrl = apiUrl;
  }

  public static void injectQualificationService(FragUserQualification instance,
      FileUploadContract qualificationService) {
    instance.presenter = qualificationService;
  }
}
