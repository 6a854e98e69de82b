package app.contract.card;

import com.yf.module_basetool.base.BasePresenter;

/**
 * Presenter contract for card search.
 */
public interface CardSearchContract extends BasePresenter<CardSearchView> {

    void requestCardSearch(String... strings);
}
