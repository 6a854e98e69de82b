/*
 * A static setter that writes a ForgetPasswordPresenter into the presenter field of an
 * ActCommonForgetPassword instance, overwriting whatever was assigned before.
 */
package injection.activity;

import app.module.common.presenter.ForgetPasswordPresenter;

import com.yf.user_app_common.ui.activity.ActCommonForgetPassword;

import dagger.MembersInjector;

public final class ActCommonForgetPasswordInjector implements MembersInjector<ActCommonForgetPassword> {
  public static void injectPresenter(ActCommonForgetPassword instance, ForgetPasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
