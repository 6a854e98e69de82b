package app.contract.account;

import app.customer.presenter.BankCardPresenter;
import app.customer.presenter.CardPresenterImpl;

import com.yf.module_basetool.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

/**
 * The two AccountModule bindings the credit-card screens use, while AccountModule (whose other
 * presenters are not in the build yet) cannot be compiled.
 */
@Module
public interface CreditCardModule {

    @ActivityScoped
    @Binds
    CardContract bindCardContract(CardPresenterImpl cardPresenter);

    @ActivityScoped
    @Binds
    AccountModule2 bindBankCardContract(BankCardPresenter bankCardPresenter);
}
