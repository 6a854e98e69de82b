/*
 * Gives an ActCommonBankCardAdd activity its BankCardAddService, fetched from a stored provider
 * each time injectMembers runs.
 */
package user.activity.injector;

import app.user.common.presenter.BankCardAddService;

import com.yf.user_app_common.ui.activity.ActCommonBankCardAdd;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * injectMembers fills the field from its provider; callers may also use the static setter directly.
 */
public final class ActCommonBankCardAddInjector implements MembersInjector<ActCommonBankCardAdd> {
    private final Provider<BankCardAddService> bankCardAddServiceProvider;

    public ActCommonBankCardAddInjector(Provider<BankCardAddService> bankCardAddServiceProvider) {
        this.bankCardAddServiceProvider = bankCardAddServiceProvider;
    }

    @Override
    public void injectMembers(ActCommonBankCardAdd activity) {
        // get() is called per injection, so the provider's scope decides whether separate
        // activities share one service.
        injectBankCardAddService(activity, bankCardAddServiceProvider.get());
    }

    public static void injectBankCardAddService(ActCommonBankCardAdd activity, BankCardAddService bankCardAddService) {
        // The service lands in the field named presenter, so activity code reaches the
        // BankCardAddService through presenter.
        activity.presenter = bankCardAddService;
    }
}
