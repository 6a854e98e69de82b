/*
 * A static setter that writes a NewsDetailPresenter into the presenter field of an
 * ActCommonNewsDetail instance, replacing whatever was there.
 */
package injection.activity;

import app.module.common.presenter.NewsDetailPresenter;

import com.yf.user_app_common.ui.activity.ActCommonNewsDetail;

import dagger.MembersInjector;

public final class ActCommonNewsDetailInjector implements MembersInjector<ActCommonNewsDetail> {
  public static void injectPresenter(ActCommonNewsDetail instance,
      NewsDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
