/*
 * Gives an ActCommonNewsDetail activity the NewsDetailService produced by the provider passed to
 * the constructor.
 */
package user.activity.injector;

import app.user.common.presenter.NewsDetailService;

import com.yf.user_app_common.ui.activity.ActCommonNewsDetail;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * injectMembers fills the field from its provider; callers may also use the static setter directly.
 */
public final class ActCommonNewsDetailInjector implements MembersInjector<ActCommonNewsDetail> {
    private final Provider<NewsDetailService> newsDetailServiceProvider;

    public ActCommonNewsDetailInjector(Provider<NewsDetailService> newsDetailServiceProvider) {
        this.newsDetailServiceProvider = newsDetailServiceProvider;
    }

    @Override
    public void injectMembers(ActCommonNewsDetail activity) {
        // The provider's get() runs here, at injection time, not when the injector is built, so a
        // failing provider throws from this call.
        injectNewsDetailService(activity, newsDetailServiceProvider.get());
    }

    public static void injectNewsDetailService(ActCommonNewsDetail activity, NewsDetailService newsDetailService) {
        // Activity code reaches the NewsDetailService under presenter; the reference is stored as
        // given.
        activity.presenter = newsDetailService;
    }
}
