/*
 * Gives an ActCommonBankCardSource activity a BankCardSourceService, taken from the provider it
 * was built with and stored in the activity's presenter field.
 */
package user.activity.injector;

import com.yf.user_app_common.ui.activity.ActCommonBankCardSource;

import app.user.common.presenter.BankCardSourceService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * injectMembers fills the field from its provider; callers may also use the static setter directly.
 */
public final class ActCommonBankCardSourceInjector implements MembersInjector<ActCommonBankCardSource> {
    private final Provider<BankCardSourceService> bankCardSourceServiceProvider;

    /**
     * Only keeps the provider; it is first called inside injectMembers, so a null provider fails
     * there.
     */
    public ActCommonBankCardSourceInjector(Provider<BankCardSourceService> bankCardSourceServiceProvider) {
        this.bankCardSourceServiceProvider = bankCardSourceServiceProvider;
    }

    @Override
    public void injectMembers(ActCommonBankCardSource activity) {
        injectBankCardSourceService(activity, bankCardSourceServiceProvider.get());
    }

    public static void injectBankCardSourceService(ActCommonBankCardSource activity, BankCardSourceService bankCardSourceService) {
        // Assigns whatever is passed, null included, replacing any earlier value in presenter.
        activity.presenter = bankCardSourceService;
    }
}
