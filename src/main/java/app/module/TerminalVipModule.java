package app.module;

import app.contract.account.AgentContract;
import app.contract.account.DeviceActContract;
import app.contract.account.RecordContract;
import app.contract.account.SecurityContract;
import app.contract.account.SettleContract;
import app.contract.account.TransactionRecordContract;
import app.contract.account.WalletContract;
import app.contract.card.CardSearchContract;
import app.customer.presenter.CouponPresenter;
import app.customer.presenter.DeviceActPresenterImpl;
import app.customer.presenter.DiscountRecordPresenterImpl;
import app.customer.presenter.OrderPresenter;
import app.customer.presenter.PaymentPresenter;
import app.customer.presenter.TransactionPresenterImpl;
import app.customer.presenter.VipPresenter;
import app.order.presenter.TerminalPresenter;

import dagger.Binds;
import dagger.Module;

/**
 * The AccountModule bindings that the terminal, coupon, VIP and transaction screens inject, for
 * their injectors while AccountModule as a whole (it names presenters of every screen) is not built.
 */
@Module
public interface TerminalVipModule {

    @Binds
    DeviceActContract bindDeviceActContract(DeviceActPresenterImpl deviceActPresenter);

    @Binds
    CardSearchContract bindCardSearchContract(TerminalPresenter terminalPresenter);

    @Binds
    SettleContract bindSettleContract(CouponPresenter couponPresenter);

    @Binds
    RecordContract bindRecordContract(DiscountRecordPresenterImpl discountRecordPresenter);

    @Binds
    SecurityContract bindSecurityContract(VipPresenter vipPresenter);

    @Binds
    WalletContract bindWalletContract(OrderPresenter orderPresenter);

    @Binds
    AgentContract bindAgentContract(PaymentPresenter paymentPresenter);

    @Binds
    TransactionRecordContract bindTransactionRecordContract(TransactionPresenterImpl transactionPresenter);
}
