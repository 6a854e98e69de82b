package app.module;

import app.subcomponent.common.ActCommonMineSettingSubcomponent;
import app.subcomponent.common.ActCommonRegisterSubcomponent;
import app.subcomponent.common.ActCommonUpdatePasswordSubcomponent;
import app.contract.settle.SettleModule;
import com.yf.module_app_generaluser.ui.activity.TradeSuccessActivity;
import com.yf.module_app_generaluser.ui.activity.UserSplashActivity;
import com.yf.module_app_generaluser.ui.activity.home.ActUserBindingDevice;
import com.yf.module_app_generaluser.ui.activity.home.ActUserDeviceManager;
import com.yf.module_app_generaluser.ui.activity.mine.ActUserMineDevice;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainDiscountCard;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainDiscountRecorder;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainMyVip;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainVipUpdate;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainVipBuy;
import com.yf.module_app_generaluser.ui.activity.home.ActUserTransactionRecord;
import com.yf.module_app_generaluser.ui.activity.home.ActUserTransactionRecordDetail;
import com.yf.module_app_generaluser.ui.activity.home.OrderDetailActivity;
import com.yf.user_app_common.ui.activity.ActCommonForgetPassword;
import com.yf.user_app_common.ui.activity.ActCommonLogon;
import com.yf.user_app_common.ui.activity.CustomProtocolActivity;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMainHome;
import com.yf.module_app_generaluser.ui.activity.home.ActUserQuotaQuery;
import com.yf.module_app_generaluser.ui.fragment.cash.FragUserMainCash;
import com.yf.module_app_generaluser.ui.fragment.home.FragUserMainHome;
import com.yf.module_app_generaluser.ui.fragment.mine.FragUserMainMine;
import com.yf.module_basetool.scope.ActivityScoped;
import com.yf.user_app_common.ui.activity.ActCommonNews;
import com.yf.user_app_common.ui.activity.ActCommonNewsDetail;
import com.yf.user_app_common.ui.fragment.FragCommonNews;

import com.yf.user_app_common.ui.activity.ActCommonForgetPassword;
import com.yf.user_app_common.ui.activity.ActCommonMineSetting;
import com.yf.user_app_common.ui.activity.ActCommonRegister;
import com.yf.user_app_common.ui.activity.ActCommonUpdatePassword;
import app.contract.account.CreditCardModule;
import app.subcomponent.common.ActCommonBankCardAddSubcomponent;
import app.subcomponent.common.ActCommonBankCardSourceSubcomponent;
import app.subcomponent.common.ActCommonBankCardSubcomponent;
import app.subcomponent.common.SelectBranchBankActivitySubcomponent;
import com.yf.module_app_generaluser.ui.activity.home.ActUserCreditCard;
import com.yf.module_app_generaluser.ui.activity.home.ActUserCreditCardValidate;
import com.yf.user_app_common.ui.activity.ActCommonBankCard;
import com.yf.user_app_common.ui.activity.ActCommonBankCardAdd;
import com.yf.user_app_common.ui.activity.ActCommonBankCardSource;
import com.yf.user_app_common.ui.activity.SelectBranchBankActivity;
import app.subcomponent.common.ActCommonAuthNextSubcomponent;
import app.subcomponent.common.ActCommonAuthProgressSubcomponent;
import app.subcomponent.common.ActCommonAuthSubcomponent;
import app.subcomponent.common.ActCommonSliceSubcomponent;
import com.yf.user_app_common.ui.activity.ActCommonAuth;
import com.yf.user_app_common.ui.activity.ActCommonAuthNext;
import com.yf.user_app_common.ui.activity.ActCommonAuthProgress;
import com.yf.user_app_common.ui.activity.ActCommonSlice;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injector map of the screens: every activity and fragment that a base class injects is bound here.
 */
@Module(subcomponents = {ActCommonRegisterSubcomponent.class, ActCommonUpdatePasswordSubcomponent.class,
        ActCommonMineSettingSubcomponent.class, ActCommonBankCardSubcomponent.class, ActCommonBankCardAddSubcomponent.class,
        ActCommonBankCardSourceSubcomponent.class, SelectBranchBankActivitySubcomponent.class,
        ActCommonAuthSubcomponent.class, ActCommonAuthNextSubcomponent.class,
        ActCommonAuthProgressSubcomponent.class, ActCommonSliceSubcomponent.class})
public abstract class AppBindingModule {

    @ContributesAndroidInjector
    abstract UserSplashActivity userSplashActivity();

    // issue 4: register, change password, settings
    @Binds @IntoMap @ClassKey(ActCommonRegister.class)
    abstract AndroidInjector.Factory<?> bindActCommonRegister(ActCommonRegisterSubcomponent.Builder b);

    @Binds @IntoMap @ClassKey(ActCommonUpdatePassword.class)
    abstract AndroidInjector.Factory<?> bindActCommonUpdatePassword(ActCommonUpdatePasswordSubcomponent.Builder b);

    @Binds @IntoMap @ClassKey(ActCommonMineSetting.class)
    abstract AndroidInjector.Factory<?> bindActCommonMineSetting(ActCommonMineSettingSubcomponent.Builder b);
    @Binds @IntoMap @ClassKey(ActCommonBankCard.class)
    abstract AndroidInjector.Factory<?> bindActCommonBankCard(ActCommonBankCardSubcomponent.Builder b);

    @Binds @IntoMap @ClassKey(ActCommonBankCardAdd.class)
    abstract AndroidInjector.Factory<?> bindActCommonBankCardAdd(ActCommonBankCardAddSubcomponent.Builder b);

    @Binds @IntoMap @ClassKey(ActCommonBankCardSource.class)
    abstract AndroidInjector.Factory<?> bindActCommonBankCardSource(ActCommonBankCardSourceSubcomponent.Builder b);

    @Binds @IntoMap @ClassKey(SelectBranchBankActivity.class)
    abstract AndroidInjector.Factory<?> bindSelectBranchBankActivity(SelectBranchBankActivitySubcomponent.Builder b);

    // AccountModule, the module of their subcomponents in app/di/activity, does not compile yet
    @ActivityScoped
    @ContributesAndroidInjector(modules = CreditCardModule.class)
    abstract ActUserCreditCard actUserCreditCard();

    @ActivityScoped
    @ContributesAndroidInjector(modules = CreditCardModule.class)
    abstract ActUserCreditCardValidate actUserCreditCardValidate();
    // issue 6: real-name check
    @Binds @IntoMap @ClassKey(ActCommonAuth.class)
    abstract AndroidInjector.Factory<?> bindActCommonAuth(ActCommonAuthSubcomponent.Builder b);

    @Binds @IntoMap @ClassKey(ActCommonAuthNext.class)
    abstract AndroidInjector.Factory<?> bindActCommonAuthNext(ActCommonAuthNextSubcomponent.Builder b);

    @Binds @IntoMap @ClassKey(ActCommonAuthProgress.class)
    abstract AndroidInjector.Factory<?> bindActCommonAuthProgress(ActCommonAuthProgressSubcomponent.Builder b);

    @Binds @IntoMap @ClassKey(ActCommonSlice.class)
    abstract AndroidInjector.Factory<?> bindActCommonSlice(ActCommonSliceSubcomponent.Builder b);
    // issue 5: main screen, its tabs, quota and messages (their subcomponents list AccountModule)
    @ContributesAndroidInjector(modules = MainScreenModule.class)
    abstract ActUserMainHome actUserMainHome();

    @ContributesAndroidInjector(modules = MainScreenModule.class)
    abstract FragUserMainHome fragUserMainHome();

    @ActivityScoped
    @ContributesAndroidInjector(modules = SettleModule.class)
    abstract FragUserMainCash fragUserMainCash();

    @ContributesAndroidInjector(modules = MainScreenModule.class)
    abstract FragUserMainMine fragUserMainMine();

    @ContributesAndroidInjector(modules = MainScreenModule.class)
    abstract ActUserQuotaQuery actUserQuotaQuery();

    @ContributesAndroidInjector(modules = MainScreenModule.class)
    abstract ActCommonNews actCommonNews();

    @ContributesAndroidInjector(modules = MainScreenModule.class)
    abstract ActCommonNewsDetail actCommonNewsDetail();

    @ContributesAndroidInjector(modules = MainScreenModule.class)
    abstract FragCommonNews fragCommonNews();
    // issue 8: terminals, coupons, VIP, transactions (TerminalVipModule: AccountModule is not built whole)
    @ContributesAndroidInjector(modules = TerminalVipModule.class)
    abstract ActUserBindingDevice actUserBindingDevice();

    @ContributesAndroidInjector(modules = TerminalVipModule.class)
    abstract ActUserDeviceManager actUserDeviceManager();

    @ContributesAndroidInjector(modules = TerminalVipModule.class)
    abstract ActUserMineDevice actUserMineDevice();

    @ContributesAndroidInjector(modules = TerminalVipModule.class)
    abstract ActUserMainDiscountCard actUserMainDiscountCard();

    @ContributesAndroidInjector(modules = TerminalVipModule.class)
    abstract ActUserMainDiscountRecorder actUserMainDiscountRecorder();

    @ContributesAndroidInjector(modules = TerminalVipModule.class)
    abstract ActUserMainMyVip actUserMainMyVip();

    @ContributesAndroidInjector(modules = TerminalVipModule.class)
    abstract ActUserMainVipUpdate actUserMainVipUpdate();

    @ContributesAndroidInjector(modules = TerminalVipModule.class)
    abstract ActUserMainVipBuy actUserMainVipBuy();

    @ContributesAndroidInjector(modules = TerminalVipModule.class)
    abstract ActUserTransactionRecord actUserTransactionRecord();

    @ContributesAndroidInjector(modules = TerminalVipModule.class)
    abstract ActUserTransactionRecordDetail actUserTransactionRecordDetail();

    @ContributesAndroidInjector(modules = TerminalVipModule.class)
    abstract OrderDetailActivity orderDetailActivity();

    @ContributesAndroidInjector
    abstract TradeSuccessActivity tradeSuccessActivity();
    // issue 3: log on (its subcomponents' modules, CommonViewModule / ActivityBindingsModule, don't exist)
    @ContributesAndroidInjector
    abstract ActCommonLogon actCommonLogon();

    @ContributesAndroidInjector
    abstract CustomProtocolActivity customProtocolActivity();

    @ContributesAndroidInjector
    abstract ActCommonForgetPassword actCommonForgetPassword();
}
