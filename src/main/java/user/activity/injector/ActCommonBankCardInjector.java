package user.activity.injector;

import app.user.common.presenter.BankCardPresenter;

import com.yf.user_app_common.ui.activity.ActCommonBankCard;

import dagger.MembersInjector;

/**
 * Holds only a static setter, so callers invoke it directly rather than through an instance.
 */
public final class ActCommonBankCardInjector implements MembersInjector<ActCommonBankCard> {
    /**
     * Name says service, but it fills the bankCardPresenter field with a BankCardPresenter.
     */
    public static void injectBankCardService(ActCommonBankCard activity, BankCardPresenter bankCardPresenter) {
        activity.bankCardPresenter = bankCardPresenter;
    }
}
