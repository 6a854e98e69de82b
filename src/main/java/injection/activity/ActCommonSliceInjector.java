/*
 * A static setter that writes a SlicePresenter into the presenter field of an ActCommonSlice
 * instance, replacing any value already assigned there.
 */
package injection.activity;

import app.module.common.presenter.SlicePresenter;

import com.yf.user_app_common.ui.activity.ActCommonSlice;

import dagger.MembersInjector;

public final class ActCommonSliceInjector implements MembersInjector<ActCommonSlice> {
  public static void injectPresenter(ActCommonSlice instance, SlicePresenter presenter) {
    instance.presenter = presenter;
  }
}
