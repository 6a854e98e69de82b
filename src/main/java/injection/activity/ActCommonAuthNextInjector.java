/*
 * Static setters that write an AuthPresenter and an HttpApiUrl straight into fields of an
 * ActCommonAuthNext instance; each call overwrites its field, so call order does not matter.
 */
package injection.activity;

import app.module.common.presenter.AuthPresenter;

import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.user_app_common.ui.activity.ActCommonAuthNext;

import dagger.MembersInjector;

public final class ActCommonAuthNextInjector implements MembersInjector<ActCommonAuthNext> {
  public static void injectPresenter(ActCommonAuthNext instance, AuthPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectHttpApiUrl(ActCommonAuthNext instance, HttpApiUrl httpApiUrl) {
    instance.httpApiUrl = httpApiUrl;
  }
}
