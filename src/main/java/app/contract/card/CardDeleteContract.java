package app.contract.card;

import com.yf.module_basetool.base.BasePresenter;

/**
 * Presenter contract for the mine page's account information.
 */
public interface CardDeleteContract extends BasePresenter<CardDeleteView> {

    void requestMineInfo(String... strings);
}
