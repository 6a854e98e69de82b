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
        injectBankCardService(activity, bankCardPresenterProvider.get());
    }

    /**
     * Name says service, but it fills the bankCardPresenter field with a BankCardPresenter.
     */
    public static void injectBankCardService(ActCommonBankCard activity, BankCardPresenter bankCardPresenter) {
        activity.bankCardPresenter = bankCardPresenter;
    }
}
