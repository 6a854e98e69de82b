package user.activity.injector;

import app.user.common.presenter.BankCardAddService;

import com.yf.user_app_common.ui.activity.ActCommonBankCardAdd;

import dagger.MembersInjector;

/**
 * Holds only a static setter, so callers invoke it directly rather than through an instance.
 */
public final class ActCommonBankCardAddInjector implements MembersInjector<ActCommonBankCardAdd> {
    /**
     * Stores the service in the activity's presenter field; the field must stay non-private.
     */
    public static void injectBankCardAddService(ActCommonBankCardAdd activity, BankCardAddService bankCardAddService) {
        activity.presenter = bankCardAddService;
    }
}
