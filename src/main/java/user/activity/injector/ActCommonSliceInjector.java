package user.activity.injector;

import app.user.common.presenter.SliceService;

import com.yf.user_app_common.ui.activity.ActCommonSlice;

import dagger.MembersInjector;

/**
 * Holds only a static setter, so callers invoke it directly.
 */
public final class ActCommonSliceInjector implements MembersInjector<ActCommonSlice> {
    /**
     * Unlike most injectors here, it writes sliceService, not presenter.
     */
    public static void injectSliceService(ActCommonSlice activity, SliceService sliceService) {
        activity.sliceService = sliceService;
    }
}
