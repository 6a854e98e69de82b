package user.activity.injector;

import app.user.common.presenter.BankCardPresenter;

import com.yf.user_app_common.ui.activity.ActCommonBankCard;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * injectMembers fills the field from its provider; callers may also use the static setter directly.
 */
public final class ActCommonBankCardInjector implements MembersInjector<ActCommonBankCard> {
    private final Provider<BankCardPresenter> bankCardPresenterProvider;

    public ActCommonBankCardInjector(Provider<BankCardPresenter> bankCardPresenterProvider) {
        this.bankCardPresenterProvider = bankCardPresenterProvider;
    }

    @Override
    public void injectMembers(ActCommonBankCard activity) {
        injectBankCardPresenter(activity, bankCardPresenterProvider.get());
    }

    /**
     * Fills the bankCardPresenter field.
     */
    public static void injectBankCardPresenter(ActCommonBankCard activity, BankCardPresenter bankCardPresenter) {
        activity.bankCardPresenter = bankCardPresenter;
    }
}
