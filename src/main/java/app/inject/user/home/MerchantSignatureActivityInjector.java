/*
 * Injects a MerchantSignatureActivity with an HttpApiUrl into httpApiUrl and a FileUploadContract
 * into presenter. Both providers are resolved in injectMembers and each value is assigned through
 * its own static method.
 */
package app.inject.user.home;

import app.contract.account.FileUploadContract;

import com.yf.module_app_generaluser.ui.activity.home.MerchantSignatureActivity;
import com.yf.module_basetool.http.request.HttpApiUrl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantSignatureActivityInjector implements MembersInjector<MerchantSignatureActivity> {
  private final Provider<HttpApiUrl> apiUrlProvider;

  private final Provider<FileUploadContract> signatureServiceProvider;

  public MerchantSignatureActivityInjector(Provider<HttpApiUrl> apiUrlProvider, Provider<FileUploadContract> signatureServiceProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.signatureServiceProvider = signatureServiceProvider;
  }

  /**
   * httpApiUrl is written first, so if the signature provider throws, the URL is already set while
   * presenter keeps its prior value.
   */
  @Override
  public void injectMembers(MerchantSignatureActivity instance) {
    injectApiUrl(instance, apiUrlProvider.get());
    injectSignatureService(instance, signatureServiceProvider.get());
  }

  public static void injectApiUrl(MerchantSignatureActivity instance, HttpApiUrl apiUrl) {
    instance.httpApiUrl = apiUrl;
  }

  public static void injectSignatureService(MerchantSignatureActivity instance,
      FileUploadContract signatureService) {
    instance.presenter = signatureService;
  }
}
