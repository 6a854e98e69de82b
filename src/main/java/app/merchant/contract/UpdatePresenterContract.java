package app.merchant.contract;

import com.yf.module_basetool.base.BasePresenter;

/**
 * Contract of the log-on screen's presenter; adds nothing beyond the base presenter.
 */
public interface UpdatePresenterContract extends BasePresenter<UpdateView> {
}
