/*
 * Dagger module for the card screens. It binds the terminal list contract to TerminalPresenter and
 * the mine information contract to MinePresenter, with one instance of each per activity scope.
 */
package app.contract.card;

import app.order.presenter.MinePresenter;
import app.order.presenter.TerminalPresenter;

import com.yf.module_basetool.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public interface CardModule {

    @ActivityScoped
    @Binds
    CardSearchContract bindCardSearchContract(TerminalPresenter terminalPresenter);

    @ActivityScoped
    @Binds
    CardDeleteContract bindCardDeleteContract(MinePresenter minePresenter);
}
