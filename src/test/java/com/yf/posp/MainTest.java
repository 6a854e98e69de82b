/*
 * Robolectric tests of the main screen reached from the app's start, for an account set up on the
 * test backend. `account` creates a logged-on account with passed checks and the per-account
 * `MainHandlers.Data` used to seed notices, messages and quotas. `start` builds the splash,
 * follows its started intent to `ActUserMainHome`, and then runs `settle`, which advances the main
 * looper while real time passes so server replies are delivered. `tab` reaches the pager's
 * fragments by index: 0 home, 1 cash, 2 mine. Tests then drive clicks and read views or the
 * server's data to check what the screen showed and reported.
 */
package com.yf.posp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.activity.UserSplashActivity;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainHome;
import com.yf.module_app_generaluser.ui.activity.home.ActUserQuotaQuery;
import com.yf.module_app_generaluser.ui.fragment.cash.FragUserMainCash;
import com.yf.module_app_generaluser.ui.fragment.home.FragUserMainHome;
import com.yf.module_app_generaluser.ui.fragment.mine.FragUserMainMine;
import com.yf.module_basetool.event.RxBus2;
import com.yf.module_basetool.event.bean.RxResultBean;
import com.yf.user_app_common.ui.activity.ActCommonNews;
import com.yf.user_app_common.ui.activity.ActCommonNewsDetail;
import com.yf.user_app_common.ui.fragment.FragCommonNews;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.BackendServer;
import stubs.server.CardHandlers;
import stubs.server.MainHandlers;
import stubs.server.MerchantHandlers;

/** The main screen from the app's start: home, its tabs, messages, quota and the gated tiles. */
public class MainTest extends AppTestBase {

    /**
     * Set by `account`, which each test calls first. Tests then adjust its fields before `start`
     * to choose what the server answers.
     */
    BackendServer.Account account;
    /**
     * Per-account server data for notices, messages and quotas. Changes made to it after `start`
     * are seen by the screen's next request.
     */
    MainHandlers.Data data;

    /** A logged-on account that has passed real-name and merchant checks, with a bank card and a device. */
    void account(String mobile) {
        // Every account in this class uses the same password. Only the mobile number differs,
        // which keeps tests from sharing server state.
        account = loggedOn(mobile, "pw123456");
        // These state values make up the fully passed profile.
        // `cardAndDeviceTilesLeadToBindingWhenNoneIsBound` sets `bankState` and `bindState` back
        // to 0 to get the unbound case.
        account.realName = "张三";
        account.authState = 3;
        account.examineState = 1;
        account.bankState = 10;
        account.bindState = 1;
        data = MainHandlers.of(account);
    }

    /** Starts the app as the launcher does; the splash routes a logged-on user to the main screen. */
    ActUserMainHome start() throws InterruptedException {
        Robolectric.buildActivity(UserSplashActivity.class).setup();
        ActUserMainHome main = open(ActUserMainHome.class);
        settle();
        return main;
    }

    <T extends android.app.Activity> T open(Class<T> type) {
        // Reads the application's queue, which holds activities started from any context. Each
        // call consumes one intent, so calls must follow the order in which the screens start
        // them.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Runs the main looper (and its clock) while the stand-in's answers arrive. */
    static void settle() throws InterruptedException {
        // 60 rounds, each advancing the looper clock by 10 ms and sleeping 10 ms of real time.
        // That gives about 600 ms of both, so replies from other threads get the chance to post
        // their callbacks.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    static <T extends Fragment> T tab(ActUserMainHome main, int index) {
        // The cast is unchecked. The caller's target type must match the fragment at that index,
        // or a `ClassCastException` is thrown where the value is used.
        return (T) main.pagerAdapter.getItem(index);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * One plain notice and one popup notice. The popup is shown in a dialog and reported read,
     * while the plain notice stays unread.
     */
    @Test
    public void landsOnHomeWithTheAccountsNoticesAndReportsPopupsRead() throws Exception {
        account("13800000001");
        data.notice("系统公告", "今晚系统升级", false);
        MainHandlers.Notice popup = data.notice("活动通知", "新用户立减", true);
        ActUserMainHome main = start();
        FragUserMainHome home = tab(main, 0);
        // The rolling line shows the first notice as its title and content joined by a colon.
        assertEquals("系统公告:今晚系统升级", text(home.rollingLayout, R.id.complex_view_title));
        assertEquals(2, home.notices.size());
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("userpostdialog");
        assertEquals("活动通知", text(dialog.getView(), R.id.tv_dialog_post_title));
        // State 1 on the popup notice means the screen reported it to the server when it was
        // shown.
        assertEquals(1, popup.state);
        assertEquals(1, data.unread());
    }

    /**
     * Keeps the `ActivityController` so the test can later pause, stop and destroy the screen,
     * then send events into the destroyed screen.
     */
    @Test
    public void tabsComeBackWithNewNoticesAndAClosedScreenHearsNoEvents() throws Exception {
        account("13800000007");
        data.notice("系统公告", "今晚系统升级", false);
        Robolectric.buildActivity(UserSplashActivity.class).setup();
        ActivityController<ActUserMainHome> screen = Robolectric.buildActivity(ActUserMainHome.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        ActUserMainHome main = screen.get();
        settle();
        main.findViewById(R.id.rbt_user_home_bottom3).performClick();
        tab(main, 2).getView().findViewById(R.id.rl_user_mine_call_phone).performClick();   // before the profile: nothing opens
        settle();
        // This notice is added while the mine tab is showing, so it can only appear on home if
        // returning to that tab fetches the notices again.
        data.notice("费率调整", "下月起费率调整", false);
        main.findViewById(R.id.rbt_user_home_bottom1).performClick();
        settle();
        // Three seconds on the looper clock lets the rolling layout move on from the first notice
        // to the one just added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));   // rolls on to the new notice
        assertEquals("费率调整:下月起费率调整", text(((FragUserMainHome) tab(main, 0)).rollingLayout, R.id.complex_view_title));
        // The cash fragment is taken before the screen is destroyed, so its field can still be
        // read afterwards.
        FragUserMainCash cash = tab(main, 1);
        screen.pause().stop().destroy();
        // Two bus events are posted after `destroy`. The assertions below check that the bottom
        // bar and the pay type are unchanged, which shows that no subscription of the closed
        // screen acted on them.
        RxBus2.getDefault().post(new RxResultBean(207));
        RxBus2.getDefault().post(new RxResultBean(211, "NO_CARD_PAY"));
        assertEquals(View.VISIBLE, main.radioGroup.getVisibility());
        assertEquals("CARD_PAY", cash.payType);
    }

    @Test
    public void switchingTabsShowsMineAndCash() throws Exception {
        account("13800000002");
        // Binds a card on the server before start, so the cash tab has a bank name and number to
        // show.
        CardHandlers.of(server).addCard(account, 1, "6222020000005678", "工商银行");   // the settlement card bound
        ActUserMainHome main = start();
        main.findViewById(R.id.rbt_user_home_bottom3).performClick();
        settle();
        FragUserMainMine mine = tab(main, 2);
        assertEquals(2, main.viewPager.getCurrentItem());
        assertEquals("张三", mine.nameText.getText().toString());
        assertEquals("13800000002", mine.phoneText.getText().toString());
        // The merchant number shown must equal the one the merchant handlers generate for this
        // account.
        assertEquals(MerchantHandlers.of(server).merchantNo(account), text(mine.getView(), R.id.tvMerchantId));
        main.findViewById(R.id.rbt_user_home_bottom2).performClick();
        settle();
        FragUserMainCash cash = tab(main, 1);
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals("工商银行", cash.bankNameText.getText().toString());
        // Only the last four digits are compared, so any masking of the leading digits still
        // passes.
        assertTrue(cash.bankCardNoText.getText().toString().endsWith("5678"));
    }

    @Test
    public void noticeOpenedFromTheListIsShownAndReportedRead() throws Exception {
        account("13800000003");
        data.notice("系统公告", "今晚系统升级", false);
        data.notice("费率调整", "下月起费率调整", false);
        ActUserMainHome main = start();
        // The top-right icon on home opens the news list. `open` asserts that the next started
        // activity is `ActCommonNews`.
        tab(main, 0).getView().findViewById(R.id.iv_frag_user_mian_home_top_right).performClick();
        ActCommonNews news = open(ActCommonNews.class);
        settle();
        RecyclerView list = ((FragCommonNews) news.getSupportFragmentManager().getFragments().get(0)).recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is the second notice added, the one the detail checks below expect.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ActCommonNewsDetail detail = open(ActCommonNewsDetail.class);
        settle();
        assertEquals("费率调整", detail.titleView.getText().toString());
        assertEquals("下月起费率调整", detail.contentView.getText().toString());
        // Opening the detail reports that notice read, so one of the two is still unread. Its
        // state is 1 at index 1 in `data.notices`.
        assertEquals(1, data.unread());
        assertEquals(1, data.notices.get(1).state);
    }

    @Test
    public void messageListPagesPastTwenty() throws Exception {
        account("13800000004");
        // 25 messages, 5 more than a first page of 20, so one more page load is needed.
        for (int i = 1; i <= 25; i++) {
            data.message("消息" + i, "内容" + i);
        }
        ActUserMainHome main = start();
        main.findViewById(R.id.rbt_user_home_bottom3).performClick();
        settle();
        tab(main, 2).getView().findViewById(R.id.rl_user_mine_news).performClick();
        ActCommonNews news = open(ActCommonNews.class);
        // Page 1 of the news pager is the message list, and fragment index 1 in the manager below
        // is read as that list.
        news.mNewsViewPager.setCurrentItem(1);
        settle();
        FragCommonNews messages = (FragCommonNews) news.getSupportFragmentManager().getFragments().get(1);
        assertEquals(20, messages.adapter.getData().size());
        // Scrolling to the last loaded item triggers the next page load. After `settle` the list
        // holds all 25 messages in order.
        messages.recyclerView.scrollToPosition(messages.adapter.getItemCount() - 1);
        settle();
        assertEquals(25, messages.adapter.getData().size());
        assertEquals("消息25", messages.adapter.getData().get(24).getTitle());
    }

    @Test
    public void quotaScreenShowsTheAccountsLimits() throws Exception {
        account("13800000005");
        // Amounts are kept in cents and shown with two decimals. 8000000 becomes "80000.00" and
        // 123456 becomes "1234.56".
        data.creditTotalQuota = 8000000;
        data.creditIcSingleLimit = 123456;
        ActUserMainHome main = start();
        tab(main, 0).getView().findViewById(R.id.user_home_quota_query_layout).performClick();
        ActUserQuotaQuery quota = open(ActUserQuotaQuery.class);
        settle();
        assertEquals("80000.00", quota.totalQuotaText.getText().toString());
        assertEquals("1234.56", quota.strokeLimitIcText.getText().toString());
        assertEquals("17000.00", quota.remainLimitStripeText.getText().toString());
    }

    @Test
    public void cardAndDeviceTilesLeadToBindingWhenNoneIsBound() throws Exception {
        account("13800000006");
        account.bankState = 0;
        account.bindState = 0;
        ActUserMainHome main = start();
        View home = tab(main, 0).getView();
        // Debug mode makes ARouter show a toast naming a route it cannot resolve, which the
        // fallback assertion below reads.
        ARouter.openDebug();
        home.findViewById(R.id.ly_frag_user_home_shouyin).performClick();
        settle();
        // The cash tile with no card bound opens a confirm dialog tagged `checkUserState` instead
        // of the cash screen.
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("checkUserState");
        assertEquals("您还未绑定结算卡，是否去绑定？", text(dialog.getView(), com.yf.module_basetool.R.id.tv_dialog_sing_out_second_title));
        dialog.getView().findViewById(com.yf.module_basetool.R.id.dia_sign_out_ok).performClick();
        settle();
        Intent bindCard = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // until the card screens are in the build the route is only attempted (ARouter's debug toast names it)
        assertTrue(bindCard != null ? bindCard.getComponent().getClassName().endsWith("ActCommonBankCardAdd")
                : ShadowToast.getTextOfLatestToast().contains("/common/ActCommonBankCardAdd"));
        home.findViewById(R.id.user_home_device_layout).performClick();
        // The device tile is started from `main` directly, so its intent is read from the
        // activity's queue rather than the application's.
        Intent bindDevice = shadowOf(main).getNextStartedActivity();
        assertEquals("com.yf.module_app_generaluser.ui.activity.home.ActUserBindingDevice", bindDevice.getComponent().getClassName());
    }
}
