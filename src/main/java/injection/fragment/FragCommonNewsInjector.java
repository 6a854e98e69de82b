/*
 * A static setter that assigns a FragNewsPresenter to the presenter field of a FragCommonNews
 * fragment instance, replacing the previous value.
 */
package injection.fragment;

import app.module.common.presenter.FragNewsPresenter;

import com.yf.user_app_common.ui.fragment.FragCommonNews;

import dagger.MembersInjector;

public final class FragCommonNewsInjector implements MembersInjector<FragCommonNews> {
  public static void injectPresenter(FragCommonNews instance, FragNewsPresenter presenter) {
    instance.presenter = presenter;
  }
}
