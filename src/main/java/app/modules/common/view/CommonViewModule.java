/*
 * Dagger module that maps each presenter contract used by the common screens to its implementation
 * with @Binds, so screens inject the interface type. Every binding is @ActivityScoped, so within
 * one activity-scoped component each contract resolves to a single shared instance. Each
 * implementation must be constructible by Dagger, which the presenters with @Inject constructors
 * satisfy.
 */
package app.modules.common.view;

import app.merchant.contract.MineSettingPresenter;
import app.merchant.presenter.AccountInfoPresenter;
import app.user.common.contract.RegisterPresenter;
import app.user.common.contract.UpdatePasswordPresenter;
import app.user.common.presenter.RegisterPresenterImpl;
import app.user.common.presenter.UpdatePasswordPresenterImpl;

import app.module.common.presenter.BankCardAddPresenterImpl;
import app.module.common.presenter.BankCardPresenterImpl;
import app.module.common.presenter.BankCardSourcePresenterImpl;

import base.presenter.user.contract.BankCardPresenter;

import com.app.common.contract.BankCardAddService;
import com.app.common.contract.BankCardSourcePresenter;
import app.user.common.contract.SlicePresenter;
import app.user.common.presenter.AuthPresenterImpl;
import app.user.common.presenter.SlicePresenterImpl;

import base.presenter.user.contract.AuthPresenter;

import app.common.news.contract.NewsFragmentService;
import app.merchant.contract.NewsDetailPresenter;
import app.merchant.contract.NewsPresenter;
import app.merchant.presenter.MessageReportPresenter;
import app.merchant.presenter.PlaceholderPresenter;
import app.module.common.presenter.FragNewsPresenter;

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
    RegisterPresenter bindRegisterPresenter(RegisterPresenterImpl presenter);

    @ActivityScoped
    @Binds
    UpdatePasswordPresenter bindUpdatePasswordPresenter(UpdatePasswordPresenterImpl presenter);

    /**
     * MineSettingPresenter is served by AccountInfoPresenter, whose name does not match the
     * contract, so this line is where to find its implementation.
     */
    @ActivityScoped
    @Binds
    MineSettingPresenter bindMineSettingPresenter(AccountInfoPresenter presenter);

    @ActivityScoped
    @Binds
    BankCardPresenter bindBankCardPresenter(BankCardPresenterImpl presenter);

    @ActivityScoped
    @Binds
    BankCardAddService bindBankCardAddService(BankCardAddPresenterImpl presenter);

    @ActivityScoped
    @Binds
    BankCardSourcePresenter bindBankCardSourcePresenter(BankCardSourcePresenterImpl presenter);

    @ActivityScoped
    @Binds
    AuthPresenter bindAuthPresenter(AuthPresenterImpl authPresenter);

    @ActivityScoped
    @Binds
    SlicePresenter bindSlicePresenter(SlicePresenterImpl slicePresenter);

    /**
     * NewsPresenter resolves to PlaceholderPresenter and NewsDetailPresenter to
     * MessageReportPresenter; the names do not match, so this module decides the mapping.
     */
    @ActivityScoped
    @Binds
    NewsPresenter bindNewsPresenter(PlaceholderPresenter placeholderPresenter);

    @ActivityScoped
    @Binds
    NewsDetailPresenter bindNewsDetailPresenter(MessageReportPresenter messageReportPresenter);

    /**
     * Because this binding is activity-scoped, fragments in the same activity share one
     * FragNewsPresenter, and a later takeView replaces the view set by an earlier one.
     */
    @ActivityScoped
    @Binds
    NewsFragmentService bindNewsFragmentService(FragNewsPresenter fragNewsPresenter);
}
