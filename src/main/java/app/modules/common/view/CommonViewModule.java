package app.modules.common.view;

import app.user.common.contract.SlicePresenter;
import app.user.common.presenter.AuthPresenterImpl;
import app.user.common.presenter.SlicePresenterImpl;

import base.presenter.user.contract.AuthPresenter;

import com.yf.module_basetool.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

/**
 * The common screens' presenters, one binding per contract, for the app/subcomponent/common graphs.
 */
@Module
public interface CommonViewModule {

    @ActivityScoped
    @Binds
    AuthPresenter bindAuthPresenter(AuthPresenterImpl authPresenter);

    @ActivityScoped
    @Binds
    SlicePresenter bindSlicePresenter(SlicePresenterImpl slicePresenter);
}
