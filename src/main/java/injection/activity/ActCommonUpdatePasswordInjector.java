/*
 * A static setter that stores an UpdatePasswordPresenter in the presenter field of an
 * ActCommonUpdatePassword instance, overwriting any earlier assignment.
 */
package injection.activity;

import app.module.common.presenter.UpdatePasswordPresenter;

import com.yf.user_app_common.ui.activity.ActCommonUpdatePassword;

import dagger.MembersInjector;

public final class ActCommonUpdatePasswordInjector implements MembersInjector<ActCommonUpdatePassword> {
  public static void injectPresenter(ActCommonUpdatePassword instance,
      UpdatePasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
