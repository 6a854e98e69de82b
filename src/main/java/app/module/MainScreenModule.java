package app.module;

import app.common.news.contract.NewsFragmentService;
import app.contract.account.AddressContract;
import app.contract.account.ProfileContract;
import app.contract.account.ProfileSubContract;
import app.contract.card.CardDeleteContract;
import app.customer.presenter.UserHomePresenterImpl;
import app.customer.presenter.UserQuotaPresenter;
import app.merchant.contract.NewsDetailPresenter;
import app.merchant.contract.NewsPresenter;
import app.merchant.presenter.MessageReportPresenter;
import app.merchant.presenter.PlaceholderPresenter;
import app.module.common.presenter.FragNewsPresenter;
import app.order.presenter.MinePresenter;
import app.presenter.customer.ProfileSubPresenterImpl;

import dagger.Binds;
import dagger.Module;

/**
 * Presenters of the main screen, its tabs, quota and messages. AccountModule and CardModule hold the
 * same bindings for the user screens but also bind presenters of screens not yet in the build.
 */
@Module
public interface MainScreenModule {

    @Binds
    ProfileSubContract bindProfileSubContract(ProfileSubPresenterImpl profileSubPresenter);

    @Binds
    ProfileContract bindProfileContract(UserHomePresenterImpl userHomePresenter);

    @Binds
    CardDeleteContract bindCardDeleteContract(MinePresenter minePresenter);

    @Binds
    AddressContract bindAddressContract(UserQuotaPresenter userQuotaPresenter);

    @Binds
    NewsPresenter bindNewsPresenter(PlaceholderPresenter placeholderPresenter);

    @Binds
    NewsDetailPresenter bindNewsDetailPresenter(MessageReportPresenter messageReportPresenter);

    @Binds
    NewsFragmentService bindNewsFragmentService(FragNewsPresenter fragNewsPresenter);
}
