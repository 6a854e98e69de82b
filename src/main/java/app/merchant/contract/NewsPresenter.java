package app.merchant.contract;

import com.yf.module_basetool.base.BasePresenter;

/**
 * Presenter of the messages screen; nothing beyond the view lifecycle.
 */
public interface NewsPresenter extends BasePresenter<NewsView> {
}
