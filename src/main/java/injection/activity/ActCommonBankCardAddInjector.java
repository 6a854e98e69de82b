/*
 * A static setter that writes a BankCardAddPresenter into the action field of an
 * ActCommonBankCardAdd instance, replacing any value already there.
 */
package injection.activity;

import app.module.common.presenter.BankCardAddPresenter;

import com.yf.user_app_common.ui.activity.ActCommonBankCardAdd;

import dagger.MembersInjector;

public final class ActCommonBankCardAddInjector implements MembersInjector<ActCommonBankCardAdd> {
  public static void injectAction(ActCommonBankCardAdd instance, BankCardAddPresenter action) {
    instance.action = action;
  }
}
