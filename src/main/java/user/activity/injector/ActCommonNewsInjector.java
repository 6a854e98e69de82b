package user.activity.injector;

import app.user.common.presenter.NewsService;

import com.yf.user_app_common.ui.activity.ActCommonNews;

import dagger.MembersInjector;

/**
 * Holds only a static setter, so callers invoke it directly.
 */
public final class ActCommonNewsInjector implements MembersInjector<ActCommonNews> {
    /**
     * Assigns to presenter; renaming that field breaks this.
     */
    public static void injectNewsService(ActCommonNews activity, NewsService newsService) {
        activity.presenter = newsService;
    }
}
