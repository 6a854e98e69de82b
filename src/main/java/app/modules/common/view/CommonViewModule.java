package app.modules.common.view;

import app.module.common.presenter.BankCardAddPresenterImpl;
import app.module.common.presenter.BankCardPresenterImpl;
import app.module.common.presenter.BankCardSourcePresenterImpl;

import base.presenter.user.contract.BankCardPresenter;

import com.app.common.contract.BankCardAddService;
import com.app.common.contract.BankCardSourcePresenter;
import com.yf.module_basetool.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

/**
 * 通用模块各界面的 presenter：契约 -> 实现，一个 Activity 内共用一个
 */
@Module
public interface CommonViewModule {

    @ActivityScoped
    @Binds
    BankCardPresenter bindBankCardPresenter(BankCardPresenterImpl presenter);

    @ActivityScoped
    @Binds
    BankCardAddService bindBankCardAddService(BankCardAddPresenterImpl presenter);

    @ActivityScoped
    @Binds
    BankCardSourcePresenter bindBankCardSourcePresenter(BankCardSourcePresenterImpl presenter);
}
