package app.common.news.contract;

import com.yf.module_basetool.base.BasePresenter;

/**
 * Presenter of one message list: both calls take logon type, customer id, news type, page and page size.
 */
public interface NewsFragmentService extends BasePresenter<NewsView> {

    void refreshNews(String... params);

    void loadMoreNews(String... params);
}
