/*
 * Sets an ActCommonNews activity's presenter to a NewsService obtained from the stored provider.
 */
package user.activity.injector;

import app.user.common.presenter.NewsService;

import com.yf.user_app_common.ui.activity.ActCommonNews;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * injectMembers fills the field from its provider; callers may also use the static setter directly.
 */
public final class ActCommonNewsInjector implements MembersInjector<ActCommonNews> {
    private final Provider<NewsService> newsServiceProvider;

    public ActCommonNewsInjector(Provider<NewsService> newsServiceProvider) {
        this.newsServiceProvider = newsServiceProvider;
    }

    @Override
    public void injectMembers(ActCommonNews activity) {
        // A new get() on each call means reinjecting the same activity replaces its presenter with
        // whatever the provider returns then.
        injectNewsService(activity, newsServiceProvider.get());
    }

    public static void injectNewsService(ActCommonNews activity, NewsService newsService) {
        // Assigns without checks, null included.
        activity.presenter = newsService;
    }
}
