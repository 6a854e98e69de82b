/*
 * Static setters that place an AuthPresenter and an HttpApiUrl into fields of an ActCommonAuth
 * instance, overwriting earlier values, in any order.
 */
package injection.activity;

import app.module.common.presenter.AuthPresenter;

import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.user_app_common.ui.activity.ActCommonAuth;

import dagger.MembersInjector;

public final class ActCommonAuthInjector implements MembersInjector<ActCommonAuth> {
  public static void injectPresenter(ActCommonAuth instance, AuthPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectHttpApiUrl(ActCommonAuth instance, HttpApiUrl httpApiUrl) {
    instance.httpApiUrl = httpApiUrl;
  }
}
