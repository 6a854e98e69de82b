package user.activity.injector;

import app.user.common.presenter.NewsDetailService;

import com.yf.user_app_common.ui.activity.ActCommonNewsDetail;

import dagger.MembersInjector;

/**
 * Holds only a static setter, so callers invoke it directly rather than through an instance.
 */
public final class ActCommonNewsDetailInjector implements MembersInjector<ActCommonNewsDetail> {
    /**
     * Assigns to presenter; renaming that field breaks this method.
     */
    public static void injectNewsDetailService(ActCommonNewsDetail activity, NewsDetailService newsDetailService) {
        activity.presenter = newsDetailService;
    }
}
