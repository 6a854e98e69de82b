package app.contract.card;

import android.app.Activity;

import app.order.presenter.TerminalPresenter;

import com.yf.module_basetool.base.BaseView;

/**
 * View for the terminal list, typed to TerminalPresenter.
 */
public interface CardSearchView<T> extends BaseView<TerminalPresenter, T> {
    Activity getContext();

    @Override
    void setRequestReturn(T t);
}
