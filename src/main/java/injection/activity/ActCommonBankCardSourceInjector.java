/*
 * A static setter that assigns a BankCardSourcePresenter to the presenter field of an
 * ActCommonBankCardSource instance, overwriting any earlier value.
 */
package injection.activity;

import com.yf.user_app_common.ui.activity.ActCommonBankCardSource;

import app.module.common.presenter.BankCardSourcePresenter;
import dagger.MembersInjector;

public final class ActCommonBankCardSourceInjector implements MembersInjector<ActCommonBankCardSource> {
  public static void injectPresenter(ActCommonBankCardSource instance,
      BankCardSourcePresenter presenter) {
    instance.presenter = presenter;
  }
}
