package user.activity.injector;

import com.yf.user_app_common.ui.activity.ActCommonBankCardSource;

import app.user.common.presenter.BankCardSourceService;

import dagger.MembersInjector;

/**
 * Holds only a static setter, so callers invoke it directly rather than through an instance.
 */
public final class ActCommonBankCardSourceInjector implements MembersInjector<ActCommonBankCardSource> {
    /**
     * Stores the service in the activity's presenter field, replacing any earlier value.
     */
    public static void injectBankCardSourceService(ActCommonBankCardSource activity, BankCardSourceService bankCardSourceService) {
        activity.presenter = bankCardSourceService;
    }
}
