/*
 * Dagger module that tells the activity-scoped component which concrete presenter to hand out when
 * a screen asks for one of the presenter interfaces. Each abstract @Binds method maps its return
 * type to its single parameter's type. Dagger builds that parameter through its own injection and
 * returns it under the interface, so no code here runs at runtime. @ActivityScoped makes one scope
 * instance reuse a single presenter, so everything injected in that activity shares the presenter
 * and the view it holds.
 */
package app.contract.account;

import app.presenter.AccountPresenter;
import app.customer.presenter.BankCardPresenter;
import app.customer.presenter.CouponPresenter;
import app.customer.presenter.DeviceActPresenterImpl;
import app.customer.presenter.DiscountRecordPresenterImpl;
import app.customer.presenter.LocationPresenterImpl;
import app.customer.presenter.MerchantCertificationPresenterImpl;
import app.customer.presenter.MerchantPresenter;
import app.customer.presenter.PaymentPresenter;
import app.presenter.customer.ProfileSubPresenterImpl;
import app.customer.presenter.TransactionPresenterImpl;
import app.customer.presenter.UserHomePresenterImpl;
import app.customer.presenter.UserQuotaPresenter;
import app.customer.presenter.VipPresenter;
import app.customer.presenter.CardPresenterImpl;
import app.guide.NavigationPresenter;
import app.guide.OrderPresenter;
import app.guide.PermissionPresenter;
import app.contract.card.CardSearchContract;
import app.order.presenter.OrderInfoPresenter;
import app.order.presenter.TerminalPresenter;

import com.yf.module_basetool.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public interface AccountModule {

    /**
     * For every binding here, Dagger checks at compile time that the parameter type is a subtype
     * of the return type. Swapping an implementation class must keep that relation.
     */
    @ActivityScoped
    @Binds
    PermissionPresenter bindPermissionPresenter(LocationPresenterImpl locationPresenterImpl);

    @ActivityScoped
    @Binds
    OrderPresenter bindOrderPresenter(OrderInfoPresenter orderInfoPresenter);

    @ActivityScoped
    @Binds
    NavigationPresenter bindNavigationPresenter(AccountPresenter accountPresenter);



    @ActivityScoped
    @Binds
    ProfileContract bindProfileContract(UserHomePresenterImpl userHomePresenter);

    @ActivityScoped
    @Binds
    DeviceActContract bindDeviceActContract(DeviceActPresenterImpl deviceActPresenter);

    @ActivityScoped
    @Binds
    TransactionContract bindTransactionContract(MerchantCertificationPresenterImpl merchantCertificationPresenter);

    @ActivityScoped
    @Binds
    CardContract bindCardContract(CardPresenterImpl cardPresenter);

    /**
     * The key here is AccountModule2, so a screen must inject that type to receive the
     * BankCardPresenter.
     */
    @ActivityScoped
    @Binds
    AccountModule2 bindBankCardContract(BankCardPresenter bankCardPresenter);

    @ActivityScoped
    @Binds
    SettleContract bindSettleContract(CouponPresenter couponPresenter);

    @ActivityScoped
    @Binds
    RecordContract bindRecordContract(DiscountRecordPresenterImpl discountRecordPresenter);

    @ActivityScoped
    @Binds
    ProfileSubContract bindProfileSubContract(ProfileSubPresenterImpl profileSubPresenter);

    @ActivityScoped
    @Binds
    SecurityContract bindSecurityContract(VipPresenter vipPresenter);

    @ActivityScoped
    @Binds
    AgentContract bindAgentContract(PaymentPresenter paymentPresenter);

    /**
     * The class name is fully qualified because the simple name OrderPresenter already refers to
     * the imported app.guide type.
     */
    @ActivityScoped
    @Binds
    WalletContract bindWalletContract(app.customer.presenter.OrderPresenter orderPresenter);

    @ActivityScoped
    @Binds
    FileUploadContract bindFileUploadContract(MerchantPresenter merchantPresenter);

    @ActivityScoped
    @Binds
    AddressContract bindAddressContract(UserQuotaPresenter userQuotaPresenter);

    @ActivityScoped
    @Binds
    TransactionRecordContract bindTransactionRecordContract(TransactionPresenterImpl transactionPresenter);

    /**
     * CardModule binds the same key, and Dagger rejects two bindings for one key in a single
     * component.
     */
    @ActivityScoped
    @Binds
    CardSearchContract bindCardSearchContract(TerminalPresenter terminalPresenter);
}
