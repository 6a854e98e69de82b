/*
 * A static setter that stores a BankCardPresenter in the presenter field of an ActCommonBankCard
 * instance, replacing the previous value.
 */
package injection.activity;

import app.module.common.presenter.BankCardPresenter;

import com.yf.user_app_common.ui.activity.ActCommonBankCard;

import dagger.MembersInjector;

public final class ActCommonBankCardInjector implements MembersInjector<ActCommonBankCard> {
  public static void injectPresenter(ActCommonBankCard instance, BankCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
