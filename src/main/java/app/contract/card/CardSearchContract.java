package app.contract.card;

import com.yf.module_basetool.base.BasePresenter;

/**
 * Presenter contract for the terminal list.
 */
public interface CardSearchContract extends BasePresenter<CardSearchView> {

    void requestTerminals(String... strings);
}
