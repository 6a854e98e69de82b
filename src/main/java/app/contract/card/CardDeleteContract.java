package app.contract.card;

import com.yf.module_basetool.base.BasePresenter;

/**
 * Presenter contract for card deletion.
 */
public interface CardDeleteContract extends BasePresenter<CardDeleteView> {

    void requestCardDelete(String... strings);
}
