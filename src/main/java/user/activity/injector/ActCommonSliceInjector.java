/*
 * Gives an ActCommonSlice activity a SliceService drawn from the stored provider each time
 * injectMembers is called.
 */
package user.activity.injector;

import app.user.common.presenter.SliceService;

import com.yf.user_app_common.ui.activity.ActCommonSlice;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * injectMembers fills the field from its provider; callers may also use the static setter directly.
 */
public final class ActCommonSliceInjector implements MembersInjector<ActCommonSlice> {
    private final Provider<SliceService> sliceServiceProvider;

    public ActCommonSliceInjector(Provider<SliceService> sliceServiceProvider) {
        this.sliceServiceProvider = sliceServiceProvider;
    }

    @Override
    public void injectMembers(ActCommonSlice activity) {
        // Fetching per call lets the provider's scope decide whether activities share one
        // SliceService.
        injectSliceService(activity, sliceServiceProvider.get());
    }

    public static void injectSliceService(ActCommonSlice activity, SliceService sliceService) {
        // Unlike most of these injectors, the service goes into sliceService rather than a field
        // named presenter.
        activity.sliceService = sliceService;
    }
}
