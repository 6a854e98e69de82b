package app.inject.user.fragment;

import app.contract.account.FileUploadContract;

import com.yf.module_app_generaluser.ui.fragment.home.FragUserQualification;
import com.yf.module_basetool.http.request.HttpApiUrl;

import dagger.MembersInjector;

/**
 * Unlike the other fragments, this one stores the URL holder in a field named apiUrl.
 */
public final class FragUserQualificationInjector implements MembersInjector<FragUserQualification> {
  public static void injectApiUrl(FragUserQualification instance, HttpApiUrl apiUrl) {
    instance.apiUrl = apiUrl;
  }

  public static void injectQualificationService(FragUserQualification instance,
      FileUploadContract qualificationService) {
    instance.presenter = qualificationService;
  }
}
