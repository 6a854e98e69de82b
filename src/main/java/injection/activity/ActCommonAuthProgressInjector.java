/*
 * Static setters that assign an AuthPresenter and an HttpApiUrl directly to fields of an
 * ActCommonAuthProgress instance; each overwrites any earlier value, and neither depends on the
 * other.
 */
package injection.activity;

import app.module.common.presenter.AuthPresenter;

import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.user_app_common.ui.activity.ActCommonAuthProgress;

import dagger.MembersInjector;

public final class ActCommonAuthProgressInjector implements MembersInjector<ActCommonAuthProgress> {
  public static void injectPresenter(ActCommonAuthProgress instance, AuthPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectHttpApiUrl(ActCommonAuthProgress instance, HttpApiUrl httpApiUrl) {
    instance.httpApiUrl = httpApiUrl;
  }
}
