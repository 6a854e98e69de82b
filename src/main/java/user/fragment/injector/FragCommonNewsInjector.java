/*
 * Fills a FragCommonNews fragment's presenter with the NewsFragmentService its stored provider
 * returns, once per injectMembers call.
 */
package user.fragment.injector;

import app.user.common.presenter.NewsFragmentService;

import com.yf.user_app_common.ui.fragment.FragCommonNews;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragCommonNewsInjector implements MembersInjector<FragCommonNews> {
    private final Provider<NewsFragmentService> newsFragmentServiceProvider;

    public FragCommonNewsInjector(Provider<NewsFragmentService> newsFragmentServiceProvider) {
        this.newsFragmentServiceProvider = newsFragmentServiceProvider;
    }

    @Override
    public void injectMembers(FragCommonNews fragment) {
        // The provider is called here rather than in the constructor, so a failing provider
        // surfaces at injection time.
        injectNewsFragmentService(fragment, newsFragmentServiceProvider.get());
    }

    public static void injectNewsFragmentService(FragCommonNews fragment, NewsFragmentService newsFragmentService) {
        // The value is assigned with no null check, replacing any earlier presenter.
        fragment.presenter = newsFragmentService;
    }
}
