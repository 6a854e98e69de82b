/*
 * Dagger module that supplies CashBankPresenter wherever SettleContract2 is injected, reusing one
 * instance within each activity scope.
 */
package app.contract.settle;

import app.order.presenter.CashBankPresenter;

import com.yf.module_basetool.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public interface SettleModule {
    @ActivityScoped
    @Binds
    SettleContract2 bindSettleContract2(CashBankPresenter cashBankPresenter);
}
