package app.module;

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

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Injector map of the screens: every activity and fragment that a base class injects is bound here.
 */
@Module
public abstract class AppBindingModule {

    @ContributesAndroidInjector
    abstract UserSplashActivity userSplashActivity();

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
}
