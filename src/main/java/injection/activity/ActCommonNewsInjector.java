/*
 * A static setter that stores a NewsPresenter in the presenter field of an ActCommonNews instance,
 * overwriting the earlier value.
 */
package injection.activity;

import app.module.common.presenter.NewsPresenter;

import com.yf.user_app_common.ui.activity.ActCommonNews;

import dagger.MembersInjector;

public final class ActCommonNewsInjector implements MembersInjector<ActCommonNews> {
  public static void injectPresenter(ActCommonNews instance, NewsPresenter presenter) {
    instance.presenter = presenter;
  }
}
