/*
 * Builds the per-screen injector map that dagger-android looks up when an activity or fragment
 * asks to be injected. Each @Binds @IntoMap @ClassKey method files a subcomponent's Builder under
 * the screen's class. Every such subcomponent must also appear in the subcomponents array above so
 * that Dagger can supply its Builder. The @ContributesAndroidInjector methods at the end let
 * Dagger generate both the subcomponent and its map entry. The lookup uses the screen's exact
 * runtime class, so a screen with no entry here cannot be injected.
 */
package app.module;

import app.contract.card.CardModule;
import app.contract.settle.SettleModule;
import app.di.activity.LocationByJizhanSubcomponent;
import app.di.activity.MccSubcomponent;
import app.di.activity.MerchantAccountSubcomponent;
import app.di.activity.MerchantCaAccountFragmentSubcomponent;
import app.di.activity.MerchantCaBasicFragmentSubcomponent;
import app.di.activity.MerchantCertificationSuccessSubcomponent;
import app.di.activity.MerchantSignatureSubcomponent;
import app.di.activity.OrderDetailSubcomponent;
import app.di.activity.UserBindingDeviceSubcomponent;
import app.di.activity.UserCreditCardSubcomponent;
import app.di.activity.UserCreditCardValidateSubcomponent;
import app.di.activity.UserDeviceManagerSubcomponent;
import app.di.activity.UserMainDiscountCardSubcomponent;
import app.di.activity.UserMainDiscountRecorderSubcomponent;
import app.di.activity.UserMainHomeFragmentSubcomponent;
import app.di.activity.UserMainHomeSubcomponent;
import app.di.activity.UserMainMyVipSubcomponent;
import app.di.activity.UserMainVipBuySubcomponent;
import app.di.activity.UserMainVipUpdateSubcomponent;
import app.di.activity.UserMerchantCertificationSubcomponent;
import app.di.activity.UserQualificationFragmentSubcomponent;
import app.di.activity.UserQuotaQuerySubcomponent;
import app.di.activity.UserSplashSubcomponent;
import app.di.activity.UserTransactionRecordDetailSubcomponent;
import app.di.activity.UserTransactionRecordSubcomponent;
import app.subcomponent.common.ActCommonAuthNextSubcomponent;
import app.subcomponent.common.ActCommonAuthProgressSubcomponent;
import app.subcomponent.common.ActCommonAuthSubcomponent;
import app.subcomponent.common.ActCommonBankCardAddSubcomponent;
import app.subcomponent.common.ActCommonBankCardSourceSubcomponent;
import app.subcomponent.common.ActCommonBankCardSubcomponent;
import app.subcomponent.common.ActCommonForgetPasswordSubcomponent;
import app.subcomponent.common.ActCommonLogonSubcomponent;
import app.subcomponent.common.ActCommonMineSettingSubcomponent;
import app.subcomponent.common.ActCommonNewsDetailSubcomponent;
import app.subcomponent.common.ActCommonNewsSubcomponent;
import app.subcomponent.common.ActCommonRegisterSubcomponent;
import app.subcomponent.common.ActCommonSliceSubcomponent;
import app.subcomponent.common.ActCommonUpdatePasswordSubcomponent;
import app.subcomponent.common.FragCommonNewsSubcomponent;
import app.subcomponent.common.SelectBranchBankActivitySubcomponent;
import com.yf.module_app_generaluser.ui.activity.MerchantCertificationStateActivity;
import com.yf.module_app_generaluser.ui.activity.MerchantCertificationSuccesActivity;
import com.yf.module_app_generaluser.ui.activity.TradeSuccessActivity;
import com.yf.module_app_generaluser.ui.activity.UserSplashActivity;
import com.yf.module_app_generaluser.ui.activity.home.ActUserBindingDevice;
import com.yf.module_app_generaluser.ui.activity.home.ActUserCreditCard;
import com.yf.module_app_generaluser.ui.activity.home.ActUserCreditCardValidate;
import com.yf.module_app_generaluser.ui.activity.home.ActUserDeviceManager;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainDiscountCard;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainDiscountRecorder;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainHome;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainMyVip;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainVipBuy;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainVipUpdate;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMerchantCertification;
import com.yf.module_app_generaluser.ui.activity.home.ActUserQuotaQuery;
import com.yf.module_app_generaluser.ui.activity.home.ActUserTransactionRecord;
import com.yf.module_app_generaluser.ui.activity.home.ActUserTransactionRecordDetail;
import com.yf.module_app_generaluser.ui.activity.home.LocationByJizhanActivity;
import com.yf.module_app_generaluser.ui.activity.home.MCCActivigy;
import com.yf.module_app_generaluser.ui.activity.home.MerchantAccountActivity;
import com.yf.module_app_generaluser.ui.activity.home.MerchantSignatureActivity;
import com.yf.module_app_generaluser.ui.activity.home.OrderDetailActivity;
import com.yf.module_app_generaluser.ui.activity.mine.ActUserMineDevice;
import com.yf.module_app_generaluser.ui.fragment.cash.FragUserMainCash;
import com.yf.module_app_generaluser.ui.fragment.home.FragMerchantCAAccountFragment;
import com.yf.module_app_generaluser.ui.fragment.home.FragMerchantCABasicFragment;
import com.yf.module_app_generaluser.ui.fragment.home.FragUserMainHome;
import com.yf.module_app_generaluser.ui.fragment.home.FragUserQualification;
import com.yf.module_app_generaluser.ui.fragment.mine.FragUserMainMine;
import com.yf.module_basetool.scope.ActivityScoped;
import com.yf.user_app_common.ui.activity.ActCommonAuth;
import com.yf.user_app_common.ui.activity.ActCommonAuthNext;
import com.yf.user_app_common.ui.activity.ActCommonAuthProgress;
import com.yf.user_app_common.ui.activity.ActCommonBankCard;
import com.yf.user_app_common.ui.activity.ActCommonBankCardAdd;
import com.yf.user_app_common.ui.activity.ActCommonBankCardSource;
import com.yf.user_app_common.ui.activity.ActCommonForgetPassword;
import com.yf.user_app_common.ui.activity.ActCommonLogon;
import com.yf.user_app_common.ui.activity.ActCommonMineSetting;
import com.yf.user_app_common.ui.activity.ActCommonNews;
import com.yf.user_app_common.ui.activity.ActCommonNewsDetail;
import com.yf.user_app_common.ui.activity.ActCommonRegister;
import com.yf.user_app_common.ui.activity.ActCommonSlice;
import com.yf.user_app_common.ui.activity.ActCommonUpdatePassword;
import com.yf.user_app_common.ui.activity.CustomProtocolActivity;
import com.yf.user_app_common.ui.activity.SelectBranchBankActivity;
import com.yf.user_app_common.ui.fragment.FragCommonNews;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injector map of the screens: every activity and fragment that a base class injects is bound here,
 * through its own subcomponent where it has one.
 */
@Module(subcomponents = {LocationByJizhanSubcomponent.class, MccSubcomponent.class, MerchantAccountSubcomponent.class,
        MerchantCaAccountFragmentSubcomponent.class, MerchantCaBasicFragmentSubcomponent.class, MerchantCertificationSuccessSubcomponent.class,
        MerchantSignatureSubcomponent.class, OrderDetailSubcomponent.class, UserBindingDeviceSubcomponent.class,
        UserCreditCardSubcomponent.class, UserCreditCardValidateSubcomponent.class, UserDeviceManagerSubcomponent.class,
        UserMainDiscountCardSubcomponent.class, UserMainDiscountRecorderSubcomponent.class, UserMainHomeFragmentSubcomponent.class,
        UserMainHomeSubcomponent.class, UserMainMyVipSubcomponent.class, UserMainVipBuySubcomponent.class,
        UserMainVipUpdateSubcomponent.class, UserMerchantCertificationSubcomponent.class, UserQualificationFragmentSubcomponent.class,
        UserQuotaQuerySubcomponent.class, UserSplashSubcomponent.class, UserTransactionRecordDetailSubcomponent.class,
        UserTransactionRecordSubcomponent.class, ActCommonAuthNextSubcomponent.class, ActCommonAuthProgressSubcomponent.class,
        ActCommonAuthSubcomponent.class, ActCommonBankCardAddSubcomponent.class, ActCommonBankCardSourceSubcomponent.class,
        ActCommonBankCardSubcomponent.class, ActCommonForgetPasswordSubcomponent.class, ActCommonLogonSubcomponent.class,
        ActCommonMineSettingSubcomponent.class, ActCommonNewsDetailSubcomponent.class, ActCommonNewsSubcomponent.class,
        ActCommonRegisterSubcomponent.class, ActCommonSliceSubcomponent.class, ActCommonUpdatePasswordSubcomponent.class,
        FragCommonNewsSubcomponent.class, SelectBranchBankActivitySubcomponent.class})
public abstract class AppBindingModule {

    // user screens: app/di/activity subcomponents (AccountModule)
    @Binds @IntoMap @ClassKey(LocationByJizhanActivity.class)
    abstract AndroidInjector.Factory<?> bindLocationByJizhanActivity(LocationByJizhanSubcomponent.Builder builder);

    // The key is MCCActivigy exactly as spelled; a subclass or a renamed activity would find no
    // entry.
    @Binds @IntoMap @ClassKey(MCCActivigy.class)
    abstract AndroidInjector.Factory<?> bindMCCActivigy(MccSubcomponent.Builder builder);

    // MerchantAccountActivity receives whatever MerchantAccountSubcomponent and its modules
    // provide, and nothing from the other screens' subcomponents.
    @Binds @IntoMap @ClassKey(MerchantAccountActivity.class)
    abstract AndroidInjector.Factory<?> bindMerchantAccountActivity(MerchantAccountSubcomponent.Builder builder);

    // A fragment key in the same map as the activities; the Factory<?> return type lets one map
    // hold both kinds.
    @Binds @IntoMap @ClassKey(FragMerchantCAAccountFragment.class)
    abstract AndroidInjector.Factory<?> bindFragMerchantCAAccountFragment(MerchantCaAccountFragmentSubcomponent.Builder builder);

    // This fragment and the account fragment above have separate subcomponents, so scoped objects
    // are not shared between them.
    @Binds @IntoMap @ClassKey(FragMerchantCABasicFragment.class)
    abstract AndroidInjector.Factory<?> bindFragMerchantCABasicFragment(MerchantCaBasicFragmentSubcomponent.Builder builder);

    // The Builder must be assignable to AndroidInjector.Factory, or this @Binds does not compile.
    @Binds @IntoMap @ClassKey(MerchantCertificationSuccesActivity.class)
    abstract AndroidInjector.Factory<?> bindMerchantCertificationSuccesActivity(MerchantCertificationSuccessSubcomponent.Builder builder);

    // The Builder is bound, not a built component, so a new subcomponent is built each time this
    // screen is injected.
    @Binds @IntoMap @ClassKey(MerchantSignatureActivity.class)
    abstract AndroidInjector.Factory<?> bindMerchantSignatureActivity(MerchantSignatureSubcomponent.Builder builder);

    // If this entry is removed while OrderDetailSubcomponent stays in the list above, the code
    // still compiles, but OrderDetailActivity can no longer be injected.
    @Binds @IntoMap @ClassKey(OrderDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindOrderDetailActivity(OrderDetailSubcomponent.Builder builder);

    // Map keys must be unique; binding ActUserBindingDevice a second time in this component fails
    // at compile time.
    @Binds @IntoMap @ClassKey(ActUserBindingDevice.class)
    abstract AndroidInjector.Factory<?> bindActUserBindingDevice(UserBindingDeviceSubcomponent.Builder builder);

    // The credit card screen and its validation screen below use two different subcomponents, each
    // with its own bindings.
    @Binds @IntoMap @ClassKey(ActUserCreditCard.class)
    abstract AndroidInjector.Factory<?> bindActUserCreditCard(UserCreditCardSubcomponent.Builder builder);

    // The validation step has its own key, so it does not inherit anything from the
    // ActUserCreditCard graph.
    @Binds @IntoMap @ClassKey(ActUserCreditCardValidate.class)
    abstract AndroidInjector.Factory<?> bindActUserCreditCardValidate(UserCreditCardValidateSubcomponent.Builder builder);

    // ActUserDeviceManager is separate from ActUserMineDevice, whose subcomponent is generated at
    // the end of this module.
    @Binds @IntoMap @ClassKey(ActUserDeviceManager.class)
    abstract AndroidInjector.Factory<?> bindActUserDeviceManager(UserDeviceManagerSubcomponent.Builder builder);

    // The discount card screen and the discount record screen below each map to their own
    // subcomponent.
    @Binds @IntoMap @ClassKey(ActUserMainDiscountCard.class)
    abstract AndroidInjector.Factory<?> bindActUserMainDiscountCard(UserMainDiscountCardSubcomponent.Builder builder);

    // Key and Builder must stay paired by screen; a builder placed under the wrong key injects the
    // wrong screen's graph.
    @Binds @IntoMap @ClassKey(ActUserMainDiscountRecorder.class)
    abstract AndroidInjector.Factory<?> bindActUserMainDiscountRecorder(UserMainDiscountRecorderSubcomponent.Builder builder);

    // Fragment key: FragUserMainHome uses UserMainHomeFragmentSubcomponent, not the similarly
    // named UserMainHomeSubcomponent bound to the activity next.
    @Binds @IntoMap @ClassKey(FragUserMainHome.class)
    abstract AndroidInjector.Factory<?> bindFragUserMainHome(UserMainHomeFragmentSubcomponent.Builder builder);

    // Activity counterpart of the fragment binding above; these two home builders must not be
    // swapped.
    @Binds @IntoMap @ClassKey(ActUserMainHome.class)
    abstract AndroidInjector.Factory<?> bindActUserMainHome(UserMainHomeSubcomponent.Builder builder);

    // Each VIP screen here and in the next two bindings has a subcomponent of its own.
    @Binds @IntoMap @ClassKey(ActUserMainMyVip.class)
    abstract AndroidInjector.Factory<?> bindActUserMainMyVip(UserMainMyVipSubcomponent.Builder builder);

    // The purchase screen's graph is built separately from the VIP overview's.
    @Binds @IntoMap @ClassKey(ActUserMainVipBuy.class)
    abstract AndroidInjector.Factory<?> bindActUserMainVipBuy(UserMainVipBuySubcomponent.Builder builder);

    // The upgrade screen follows the same pattern and shares no scoped objects with the other VIP
    // screens.
    @Binds @IntoMap @ClassKey(ActUserMainVipUpdate.class)
    abstract AndroidInjector.Factory<?> bindActUserMainVipUpdate(UserMainVipUpdateSubcomponent.Builder builder);

    // The certification activity keys to UserMerchantCertificationSubcomponent; its fragments have
    // their own entries above and below.
    @Binds @IntoMap @ClassKey(ActUserMerchantCertification.class)
    abstract AndroidInjector.Factory<?> bindActUserMerchantCertification(UserMerchantCertificationSubcomponent.Builder builder);

    // Another fragment entry; when a fragment is injected, it is looked up in this same map.
    @Binds @IntoMap @ClassKey(FragUserQualification.class)
    abstract AndroidInjector.Factory<?> bindFragUserQualification(UserQualificationFragmentSubcomponent.Builder builder);

    // The quota query screen is injected through UserQuotaQuerySubcomponent.
    @Binds @IntoMap @ClassKey(ActUserQuotaQuery.class)
    abstract AndroidInjector.Factory<?> bindActUserQuotaQuery(UserQuotaQuerySubcomponent.Builder builder);

    // The splash activity is also looked up here, so it needs this entry before it can be
    // injected.
    @Binds @IntoMap @ClassKey(UserSplashActivity.class)
    abstract AndroidInjector.Factory<?> bindUserSplashActivity(UserSplashSubcomponent.Builder builder);

    // The detail screen's key is distinct from the list screen's key in the next binding.
    @Binds @IntoMap @ClassKey(ActUserTransactionRecordDetail.class)
    abstract AndroidInjector.Factory<?> bindActUserTransactionRecordDetail(UserTransactionRecordDetailSubcomponent.Builder builder);

    // Last user-screen entry; a new user screen needs both a binding like this and its
    // subcomponent added to the array.
    @Binds @IntoMap @ClassKey(ActUserTransactionRecord.class)
    abstract AndroidInjector.Factory<?> bindActUserTransactionRecord(UserTransactionRecordSubcomponent.Builder builder);

    // common screens: app/subcomponent/common subcomponents (CommonViewModule)
    @Binds @IntoMap @ClassKey(ActCommonAuthNext.class)
    abstract AndroidInjector.Factory<?> bindActCommonAuthNext(ActCommonAuthNextSubcomponent.Builder builder);

    // Common screens go into the same map as the user screens; their keys come from the common UI
    // package.
    @Binds @IntoMap @ClassKey(ActCommonAuthProgress.class)
    abstract AndroidInjector.Factory<?> bindActCommonAuthProgress(ActCommonAuthProgressSubcomponent.Builder builder);

    // ActCommonAuth, ActCommonAuthNext and ActCommonAuthProgress each key to their own
    // subcomponent.
    @Binds @IntoMap @ClassKey(ActCommonAuth.class)
    abstract AndroidInjector.Factory<?> bindActCommonAuth(ActCommonAuthSubcomponent.Builder builder);

    // The card-adding screen gets its own subcomponent, apart from the card list and card source
    // screens.
    @Binds @IntoMap @ClassKey(ActCommonBankCardAdd.class)
    abstract AndroidInjector.Factory<?> bindActCommonBankCardAdd(ActCommonBankCardAddSubcomponent.Builder builder);

    // The card source screen, kept apart from the card list in the next binding.
    @Binds @IntoMap @ClassKey(ActCommonBankCardSource.class)
    abstract AndroidInjector.Factory<?> bindActCommonBankCardSource(ActCommonBankCardSourceSubcomponent.Builder builder);

    // The bank card list screen is injected through ActCommonBankCardSubcomponent.
    @Binds @IntoMap @ClassKey(ActCommonBankCard.class)
    abstract AndroidInjector.Factory<?> bindActCommonBankCard(ActCommonBankCardSubcomponent.Builder builder);

    // The forgotten-password activity is injected through ActCommonForgetPasswordSubcomponent.
    @Binds @IntoMap @ClassKey(ActCommonForgetPassword.class)
    abstract AndroidInjector.Factory<?> bindActCommonForgetPassword(ActCommonForgetPasswordSubcomponent.Builder builder);

    // Without this entry the log-on activity cannot be injected.
    @Binds @IntoMap @ClassKey(ActCommonLogon.class)
    abstract AndroidInjector.Factory<?> bindActCommonLogon(ActCommonLogonSubcomponent.Builder builder);

    // The settings activity is injected through ActCommonMineSettingSubcomponent.
    @Binds @IntoMap @ClassKey(ActCommonMineSetting.class)
    abstract AndroidInjector.Factory<?> bindActCommonMineSetting(ActCommonMineSettingSubcomponent.Builder builder);

    // The message detail and message list activities use separate subcomponents.
    @Binds @IntoMap @ClassKey(ActCommonNewsDetail.class)
    abstract AndroidInjector.Factory<?> bindActCommonNewsDetail(ActCommonNewsDetailSubcomponent.Builder builder);

    // This activity key is separate from the FragCommonNews fragment key further down.
    @Binds @IntoMap @ClassKey(ActCommonNews.class)
    abstract AndroidInjector.Factory<?> bindActCommonNews(ActCommonNewsSubcomponent.Builder builder);

    // The register activity is injected through ActCommonRegisterSubcomponent.
    @Binds @IntoMap @ClassKey(ActCommonRegister.class)
    abstract AndroidInjector.Factory<?> bindActCommonRegister(ActCommonRegisterSubcomponent.Builder builder);

    // ActCommonSlice is injected through ActCommonSliceSubcomponent.
    @Binds @IntoMap @ClassKey(ActCommonSlice.class)
    abstract AndroidInjector.Factory<?> bindActCommonSlice(ActCommonSliceSubcomponent.Builder builder);

    // The update-password activity is injected through ActCommonUpdatePasswordSubcomponent.
    @Binds @IntoMap @ClassKey(ActCommonUpdatePassword.class)
    abstract AndroidInjector.Factory<?> bindActCommonUpdatePassword(ActCommonUpdatePasswordSubcomponent.Builder builder);

    // A fragment among the common activities; its subcomponent is listed in the subcomponents
    // array like the rest.
    @Binds @IntoMap @ClassKey(FragCommonNews.class)
    abstract AndroidInjector.Factory<?> bindFragCommonNews(FragCommonNewsSubcomponent.Builder builder);

    // The branch-bank picker is also injected through this map.
    @Binds @IntoMap @ClassKey(SelectBranchBankActivity.class)
    abstract AndroidInjector.Factory<?> bindSelectBranchBankActivity(SelectBranchBankActivitySubcomponent.Builder builder);

    // screens without a subcomponent of their own
    @ActivityScoped
    @ContributesAndroidInjector(modules = CardModule.class)
    abstract ActUserMineDevice actUserMineDevice();

    // @ActivityScoped on a fragment's contributor scopes the generated subcomponent, so scoped
    // CardModule bindings are created once per injected fragment.
    @ActivityScoped
    @ContributesAndroidInjector(modules = CardModule.class)
    abstract FragUserMainMine fragUserMainMine();

    // SettleModule is installed only in the subcomponent generated for FragUserMainCash, not in
    // this module's parent component.
    @ActivityScoped
    @ContributesAndroidInjector(modules = SettleModule.class)
    abstract FragUserMainCash fragUserMainCash();

    // No modules and no scope, so the generated subcomponent offers only what its parent component
    // provides.
    @ContributesAndroidInjector
    abstract TradeSuccessActivity tradeSuccessActivity();

    // Same as above: no modules and no scope.
    @ContributesAndroidInjector
    abstract MerchantCertificationStateActivity merchantCertificationStateActivity();

    // Generated with no modules, so it receives only bindings from the parent component.
    @ContributesAndroidInjector
    abstract CustomProtocolActivity customProtocolActivity();
}
