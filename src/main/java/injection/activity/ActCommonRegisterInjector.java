/*
 * Static setters that assign a RegisterPresenter and an HttpApiUrl to fields of an
 * ActCommonRegister instance; each overwrites its own field and the two can be called in either
 * order.
 */
package injection.activity;

import app.module.common.presenter.RegisterPresenter;

import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.user_app_common.ui.activity.ActCommonRegister;

import dagger.MembersInjector;

public final class ActCommonRegisterInjector implements MembersInjector<ActCommonRegister> {
  public static void injectPresenter(ActCommonRegister instance, RegisterPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectHttpApiUrl(ActCommonRegister instance, HttpApiUrl httpApiUrl) {
    // Here the URL holder goes into a field named apiUrl.
    instance.apiUrl = httpApiUrl;
  }
}
