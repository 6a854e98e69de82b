/*
 * Drives the merchant cash-collection flow end to end under Robolectric: a logged-on account on
 * the cash tab enters an amount, the pay SDK's details screen opens, the customer pays by scanned
 * code, swiped reader card or NFC card, and the slip's result is passed back until the app reports
 * it to the backend and lists the trade. The local backend and pay servers are started once per
 * class and shared by every test. Helpers take each next started intent from Robolectric's queues,
 * build that activity, and hand finished results back up the chain by hand. Each test logs on with
 * its own mobile number, so tests do not share accounts or orders.
 */
package com.yf.posp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.my.camera.scancamera.activity.ActivityScanerCode;
import com.my.camera.scancamera.camera.CameraManager;
import com.rennemex.jfpalpay_v2_ex_ui.NfcActivity;
import com.rennemex.jfpalpay_v2_ex_ui.nocard.NoCardHandler;
import com.rennemex.jfpalpay_v2_ex_ui.nocard.NoCardSwiperActivity;
import com.rennemex.jfpalpay_v2_ex_ui.swipe.SwipeCardActivity;
import com.rennemex.jfpalpay_v2_ui.PayInfo;
import com.rennemex.jfpalpay_v2_ui.act.HandSignActivity;
import com.rennemex.jfpalpay_v2_ui.act.PasswordActivity;
import com.rennemex.jfpalpay_v2_ui.act.SuccessActivity;
import com.rennemex.jfpalpay_v2_ui.util.AndroidUtils;
import com.rennemex.jfpalpay_v2_ui.wid.KeyboardGridView;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.activity.TradeSuccessActivity;
import com.yf.module_app_generaluser.ui.activity.UserSplashActivity;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainMyVip;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainVipUpdate;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainHome;
import com.yf.module_app_generaluser.ui.activity.home.ActUserTransactionRecord;
import com.yf.module_app_generaluser.ui.fragment.cash.FragUserMainCash;
import com.yf.module_basetool.event.RxBus2;
import com.yf.module_basetool.event.bean.RxResultBean;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_jifupaysdk.PayDetailsActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import io.reactivex.plugins.RxJavaPlugins;

import stubs.server.BackendServer;
import stubs.server.CashHandlers;
import stubs.server.PayServer;
import stubs.server.TerminalVipHandlers;

/** Cash tab -> pay SDK (details; scan-code pay, or card by reader / NFC with PIN and signature; slip) -> result reported, against the backend, pay and reader stand-ins. */
public class PayTest extends AppTestBase {
    /**
     * Shared by all tests; it holds the payments, PINs and scrambled keyboards that tests read by
     * order number.
     */
    static PayServer pay;

    @BeforeClass
    public static void startPay() throws Exception {
        // Starts on port 0 so a free port is chosen; the returned URL is given to the SDK through
        // system properties, and uploads go to the same server.
        pay = new PayServer(server);
        System.setProperty("rennemex.payURL", pay.start(0));
        System.setProperty("rennemex.uploadURL", System.getProperty("rennemex.payURL"));
        // Selects the reader driver tagged MS, which matches the reader named MS-READER that
        // swipeReader announces and the adapter row ending in &MS.
        System.setProperty("dl.drivers", "MS");
        // The card number can be overridden by the dl.card.no property; with the default 19-digit
        // number the slip masks it to its first six and last four digits: 621226, nine stars,
        // 0006.
        pay.pins.put(System.getProperty("dl.card.no", "6212260200000000006"), "123456");
        // Short polling lets settle's roughly 600 ms window cover several polls of the no-card
        // payment state.
        NoCardHandler.POLL_MS = 100;
    }

    @AfterClass
    public static void stopPay() {
        pay.stop();
    }

    ActUserMainHome main;
    FragUserMainCash cash;

    /** A logged-on merchant with a bank card and an activated device, on the cash tab in scan-code mode. */
    void cashTab(String mobile) throws Exception {
        // The states below are the values this flow needs to reach a cash tab that takes payments;
        // realName is the payee name the slip later shows.
        BackendServer.Account account = loggedOn(mobile, "pw123456");
        account.realName = "张三";
        account.authState = 3;
        account.examineState = 1;
        account.bankState = 10;
        account.bindState = 1;
        account.actnState = 10;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The splash runs first so whatever it sets up is in place before the main screen, which
        // is then taken from the application's started queue.
        Robolectric.buildActivity(UserSplashActivity.class).setup();
        main = open(RuntimeEnvironment.getApplication(), ActUserMainHome.class);
        settle();
        main.findViewById(R.id.rbt_user_home_bottom2).performClick();
        settle();
        // Item 1 of the pager is the cash fragment the second bottom button selects.
        cash = (FragUserMainCash) main.pagerAdapter.getItem(1);
        // Event 211 switches the cash tab's pay mode; cardDetails posts CARD_PAY afterwards to
        // override this.
        RxBus2.getDefault().post(new RxResultBean(211, "NO_CARD_PAY"));
    }

    /** Types the amount and asks for payment; the order comes back and the pay details open. */
    PayDetailsActivity collect(String amount) throws Exception {
        // The amount is in yuan with two decimals; the backend order stores it in fen, so 12.34
        // becomes 1234.
        cash.amountEdit.setText(amount);
        cash.nextButton.performClick();
        settle();
        return open(main, PayDetailsActivity.class);
    }

    /**
     * Each getNextStartedActivity call removes one intent, so calls must follow the order in which
     * screens start. If nothing was started, next is null and the test fails with a
     * NullPointerException before the class check.
     */
    static <T extends Activity> T open(android.content.Context from, Class<T> type) {
        Intent next = from instanceof Activity ? shadowOf((Activity) from).getNextStartedActivity()
                : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup runs create, start and resume, so the screen's onCreate work has been done when it
        // is returned.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Sixty rounds of 10 ms of looper time plus 10 ms of real sleep give other threads, such as
     * HTTP calls to the local servers, real time to answer, and let their posts to the main thread
     * run.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** Hands a finished child's result to the activity that started it. */
    static void answer(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        // The child's own starting intent tells Robolectric which startActivityForResult request
        // this result answers.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The activities started since the last look, by class name. */
    static java.util.List<String> started() {
        java.util.List<String> names = new java.util.ArrayList<>();
        // Drains the application's queue until it is empty, so each call returns only the
        // activities started since the one before, and later open calls do not see stale intents.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            names.add(next.getComponent().getClassName());
        }
        return names;
    }

    @Test
    public void scanCodePayShowsTheSlipSavesItAndEndsOnTradeSuccess() throws Exception {
        cashTab("13900000001");
        PayDetailsActivity details = collect("12.34");
        // The SDK's system order id is how the test finds the backend order that the cash tab
        // created.
        TerminalVipHandlers.Order order = CashHandlers.of(server).order(details.payInfo.getSysOrderId());
        assertEquals("1234", order.txnAmount);
        assertEquals("￥12.34", details.amountText.getText().toString());
        assertEquals("扫码支付", details.btnPayStart.getText().toString());
        details.btnPayStart.performClick();
        Intent scanner = shadowOf(details).getNextStartedActivity();
        assertEquals(ActivityScanerCode.class.getName(), scanner.getComponent().getClassName());
        // the scanner reads the customer's payment code; the no-card screen opens
        CameraManager.get().view = TerminalVipTest.qrCode("281234567890123456");
        answer(details, Robolectric.buildActivity(ActivityScanerCode.class, scanner).setup().get());
        NoCardSwiperActivity noCard = open(details, NoCardSwiperActivity.class);
        settle();
        // The pay server has received the scanned code as the authorisation code for this order.
        assertEquals("281234567890123456", pay.payments.get(order.orderNo).authCode);
        assertEquals("等待付款...", ((TextView) noCard.findViewById(com.rennemex.jfpalpay_v2_ui.R.id.pay_sdk_swipe_tv_des)).getText().toString());
        // Marks the order paid on the pay server; the next settle lets the no-card screen's
        // polling see it and open the slip.
        assertTrue(pay.customerPays(order.orderNo));
        settle();
        SuccessActivity slip = open(noCard, SuccessActivity.class);
        assertEquals("￥ 12.34", text(slip, com.rennemex.jfpalpay_v2_ui.R.id.sdk_ui_success_tv_amount));
        assertEquals(order.orderNo, text(slip, com.rennemex.jfpalpay_v2_ui.R.id.sdk_ui_success_tv_order_id));
        assertEquals("张三", text(slip, com.rennemex.jfpalpay_v2_ui.R.id.sdk_ui_success_tv_merchant_name));   // the payee, as the pay details name it
        slip.findViewById(com.rennemex.jfpalpay_v2_ui.R.id.sdk_ui_title_right_tv).performClick();
        // Saving the slip image works off the main thread, so the loop waits up to 50 settles,
        // about 30 s of real time, until a path is set.
        for (int i = 0; i < 50 && slip.savedPath.isEmpty(); i++) {
            settle();
        }
        assertTrue(new File(slip.savedPath).length() > 0);
        slip.findViewById(com.rennemex.jfpalpay_v2_ui.R.id.sdk_ui_title_left_tv).performClick();
        // 101 is the result code the slip finishes with after a successful payment; the cancel
        // test sees 100 instead.
        assertEquals(101, shadowOf(slip).getResultCode());
        // the slip answers in the no-card screen's place (forwarded result)
        shadowOf(details).receiveResult(noCard.getIntent(), 101, shadowOf(slip).getResultIntent());
        // Pay details passes the slip's result on to the main screen, which opens the
        // trade-success screen and reports to the backend: the order ends in state 3 with result
        // 0000.
        answer(main, details);
        settle();
        assertTrue(started().contains(TradeSuccessActivity.class.getName()));
        assertEquals(3, order.txnState);
        assertEquals("0000", CashHandlers.of(server).results.get(order.orderNo)[0]);
        // A fresh record screen loads the merchant's trades from the backend; its total shows the
        // paid 12.34.
        ActUserTransactionRecord list = Robolectric.buildActivity(ActUserTransactionRecord.class).setup().get();
        settle();
        assertEquals("交易总额：12.34元", text(list, R.id.tvMoney));
    }

    @Test
    public void cancelledPaymentIsReportedCancelled() throws Exception {
        cashTab("13900000002");
        PayDetailsActivity details = collect("20.00");
        TerminalVipHandlers.Order order = CashHandlers.of(server).order(details.payInfo.getSysOrderId());
        // Leaving pay details by its back title before paying finishes it with result code 100.
        details.findViewById(com.rennemex.jfpalpay_v2_ui.R.id.sdk_ui_title_left_tv).performClick();
        assertEquals(100, shadowOf(details).getResultCode());
        answer(main, details);
        settle();
        assertEquals("交易取消！", ShadowToast.getTextOfLatestToast());
        // A cancelled trade leaves the order in state 12 and reports result 0002 to the backend.
        assertEquals(12, order.txnState);
        assertEquals("0002", CashHandlers.of(server).results.get(order.orderNo)[0]);
    }

    @Test
    public void failedResultReportRaisesNoUnhandledError() throws Exception {
        cashTab("13900000007");
        PayDetailsActivity details = collect("20.00");
        details.findViewById(com.rennemex.jfpalpay_v2_ui.R.id.sdk_ui_title_left_tv).performClick();
        java.util.List<Throwable> errors = new java.util.ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);   // where an error nobody handles goes (on a phone the app dies)
        // Removing the handler for the result-report call makes that request fail; it is put back
        // in finally so later tests can report.
        BackendServer.Handler report = server.handlers.remove("api_081");   // the server fails the result report (404)
        try {
            answer(main, details);
            settle();
            // The error list is printed in the failure message, so an error that reached the
            // global handler can be seen.
            assertTrue(errors.toString(), errors.isEmpty());
        } finally {
            server.handlers.put("api_081", report);
            // Resets the global handler so it does not catch errors in later tests.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void locatingShowsItsDialogAndAnAnswerWithoutPayResultIsIgnored() throws Exception {
        cashTab("13900000009");
        PayDetailsActivity details = collect("12.34");
        // the loading dialog covers the pay button while the position is sought
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof ProgressDialog
                && "请求定位..".equals(String.valueOf(shadowOf((ProgressDialog) dialog).getMessage()))));
        TerminalVipHandlers.Order order = CashHandlers.of(server).order(details.payInfo.getSysOrderId());
        // Kept to prove that neither answer below changes the order.
        int state = order.txnState;
        // a result code outside 100-102 (the scan code, or an answer the pay screen passes on) has no pay result
        shadowOf(main).receiveResult(details.getIntent(), Activity.RESULT_CANCELED, new Intent());
        ActUserMainVipUpdate update = Robolectric.buildActivity(ActUserMainVipUpdate.class).setup().get();
        // The VIP upgrade screen is given a QR-scan result code, which also carries no pay result.
        update.onActivityResult(10, update.RESULT_CODE_QR_SCAN, new Intent());
        settle();
        assertEquals(state, order.txnState);
    }

    @Test
    public void emptyOrZeroAmountIsRefused() throws Exception {
        cashTab("13900000003");
        int orders = TerminalVipHandlers.of(server).orders.size();
        // Both the empty string and zero are refused with the same toast prefix, start no screen,
        // and create no order.
        for (String amount : new String[]{"", "0"}) {
            cash.amountEdit.setText(amount);
            cash.nextButton.performClick();
            settle();
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("不能小于"));
            assertTrue(started().isEmpty());
        }
        assertEquals(orders, TerminalVipHandlers.of(server).orders.size());
    }

    PayDetailsActivity details;
    TerminalVipHandlers.Order order;

    /** Cash tab in card mode: the amount's pay details, with the pay type the SDK caller chose. */
    void cardDetails(String mobile, String amount, String payType) throws Exception {
        cashTab(mobile);
        RxBus2.getDefault().post(new RxResultBean(211, "CARD_PAY"));
        cash.amountEdit.setText(amount);
        cash.nextButton.performClick();
        settle();
        Intent next = shadowOf(main).getNextStartedActivity();
        PayInfo info = (PayInfo) next.getSerializableExtra("com.rennemex.jfpalpay.payInfo");
        info.setPayType(payType);
        // The edited PayInfo replaces the extra under the same key, so pay details sees the chosen
        // pay type: 1 opens the reader screen, 2 the NFC screen.
        details = Robolectric.buildActivity(PayDetailsActivity.class, next.putExtra("com.rennemex.jfpalpay.payInfo", info)).setup().get();
        order = CashHandlers.of(server).order(details.payInfo.getSysOrderId());
        // Starts the card screen; the caller takes it from the details queue, through open or
        // directly.
        details.btnPayStart.performClick();
    }

    /** The swipe screen lists the reader that comes in range; choosing it connects, the card is swiped: the PIN pad opens. */
    SwipeCardActivity swipe;

    PasswordActivity swipeToPad(String mobile, String amount) throws Exception {
        cardDetails(mobile, amount, "1");
        return swipeReader();
    }

    PasswordActivity swipeReader() throws Exception {
        swipe = open(details, SwipeCardActivity.class);
        settle();
        // A Bluetooth discovery broadcast brings the named reader into the swipe screen's list.
        BluetoothDevice reader = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(reader).setName("MS-READER");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, reader));
        settle();
        // Each list entry joins name, address and driver tag with &.
        assertEquals("MS-READER&00:11:22:33:44:55&MS", swipe.deviceAdapter.getItem(0));
        View row = swipe.deviceListView.getChildAt(0);
        // The line's screen position is read before the click, because connecting moves it by a
        // translation.
        float lineY = AndroidUtils.getViewScreenY(swipe.swiperLine);
        swipe.deviceListView.performItemClick(row, 0, 0);
        settle();
        // Two settles give the connection and the card read time to finish and start the PIN pad.
        settle();
        // the swipe line stops a row's height (and 1 dp) above the bottom of the screen
        assertEquals(AndroidUtils.getScreenSize(swipe)[1] - lineY - row.getHeight() - 1, swipe.swiperLine.getTranslationY(), 0.5f);
        return open(swipe, PasswordActivity.class);
    }

    /** Types the PIN on the scrambled pad: each digit's key is where the pay stand-in put it. */
    void enterPin(PasswordActivity pad, String pin) throws Exception {
        KeyboardGridView grid = (KeyboardGridView) pad.keyboardContainer.getChildAt(0);
        // keys[i] is the digit at grid index i for this order's keyboard; a digit missing from
        // keys runs the loop past the end and throws.
        int[] keys = pay.keyboards.get(order.orderNo).keys;
        for (char digit : pin.toCharArray()) {
            int key = 0;
            while (keys[key] != digit - '0') key++;
            // The tenth key is clicked at adapter position 10, so adapter position 9 is treated as
            // no digit key; a digit at keys[9] is pressed at position 10.
            grid.getAdapter().getView(key == 9 ? 10 : key, null, grid).performClick();
        }
        settle();
    }

    /** PIN, signature, slip, result back to the app; the order is paid and listed. */
    void pinSignSlip(Activity app, PasswordActivity pad, Activity cardScreen, String amount) throws Exception {
        // 123456 is the PIN the pay server holds for the default card.
        enterPin(pad, "123456");
        HandSignActivity sign = open(pad, HandSignActivity.class);
        float[][] stroke = {{10, 10}, {300, 10}, {10, 100}, {300, 100}};
        for (int i = 0; i < stroke.length; i++) {
            // One stroke: a down at 0 ms and moves every 50 ms across four corners, then an up at
            // 200 ms, so the pad has a drawn signature to send.
            sign.gestureView.dispatchTouchEvent(MotionEvent.obtain(0, i * 50, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, stroke[i][0], stroke[i][1], 0));
        }
        sign.gestureView.dispatchTouchEvent(MotionEvent.obtain(0, 200, MotionEvent.ACTION_UP, 300, 100, 0));
        sign.findViewById(com.rennemex.jfpalpay_v2_ui.R.id.sdk_ui_hand_sign_sure).performClick();
        settle();
        SuccessActivity slip = open(sign, SuccessActivity.class);
        assertEquals("￥ " + amount, text(slip, com.rennemex.jfpalpay_v2_ui.R.id.sdk_ui_success_tv_amount));
        assertEquals("621226*********0006", text(slip, com.rennemex.jfpalpay_v2_ui.R.id.sdk_ui_success_tv_card_no));
        // The signature reached the pay server as data longer than 100 characters.
        assertTrue(pay.payments.get(order.orderNo).signature.length() > 100);
        slip.findViewById(com.rennemex.jfpalpay_v2_ui.R.id.sdk_ui_title_left_tv).performClick();
        // The slip answers in the card screen's place, so its result is given to pay details under
        // the card screen's request.
        shadowOf(details).receiveResult(cardScreen.getIntent(), shadowOf(slip).getResultCode(), shadowOf(slip).getResultIntent());
        answer(app, details);
        settle();
        assertTrue(started().contains(TradeSuccessActivity.class.getName()));
        assertEquals(3, order.txnState);
        ActUserTransactionRecord list = Robolectric.buildActivity(ActUserTransactionRecord.class).setup().get();
        settle();
        assertEquals("交易总额：" + amount + "元", text(list, R.id.tvMoney));
    }

    @Test
    public void swipedCardPaysWithPinAndSignature() throws Exception {
        PasswordActivity pad = swipeToPad("13900000004", "56.78");
        // The swipe screen is the card screen whose request the slip's result answers.
        pinSignSlip(main, pad, swipe, "56.78");
    }

    @Test
    public void wrongPinIsRefusedAndNothingIsPaid() throws Exception {
        PasswordActivity pad = swipeToPad("13900000005", "18.00");
        enterPin(pad, "654321");
        // A wrong PIN finishes the pad, and its result reaches pay details as the swipe screen's
        // answer.
        shadowOf(details).receiveResult(swipe.getIntent(), shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());
        answer(main, details);
        settle();
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(order.txnState != 3);
        assertEquals(null, pay.payments.get(order.orderNo));
        // The backend gets result 55, no payment is recorded, and the order never reaches state 3.
        assertEquals("55", CashHandlers.of(server).results.get(order.orderNo)[0]);
    }

    @Test
    public void nfcCardPaysTheSameWay() throws Exception {
        cardDetails("13900000006", "19.99", "2");
        Intent started = shadowOf(details).getNextStartedActivity();
        ActivityController<NfcActivity> nfc = Robolectric.buildActivity(NfcActivity.class, started).setup();
        settle();
        // Delivering a tag-discovered intent with a mock tag stands for tapping the card; the PIN
        // pad then opens as for a swipe.
        nfc.newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, ShadowNfcAdapter.createMockTag()));
        settle();
        pinSignSlip(main, open(nfc.get(), PasswordActivity.class), nfc.get(), "19.99");
    }

    @Test
    public void vipUpdatePaysTheSameWay() throws Exception {
        loggedOn("13900000008", "pw123456");
        // Marks the device activated in preferences instead of going through the cash tab's
        // account setup.
        SPTool.put(RuntimeEnvironment.getApplication(), "SP_DEVICE_IS_ACT", 10);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ActUserMainVipUpdate update = Robolectric.buildActivity(ActUserMainVipUpdate.class).setup().get();
        // Choosing the second option on the upgrade screen sets the price: an order of 15000 fen,
        // shown as 150.00.
        update.findViewById(R.id.rl_two).performClick();
        update.submitButton.performClick();
        // Moves the main clock 1.1 s ahead so delayed work on the looper runs before the settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        settle();
        details = open(update, PayDetailsActivity.class);
        order = CashHandlers.of(server).order(details.payInfo.getSysOrderId());
        assertEquals("15000", order.txnAmount);
        details.btnPayStart.performClick();
        pinSignSlip(update, swipeReader(), swipe, "150.00");
        assertEquals("0000", CashHandlers.of(server).results.get(order.orderNo)[0]);
        ActUserMainMyVip vip = Robolectric.buildActivity(ActUserMainMyVip.class).setup().get();
        settle();
        // After the upgrade is paid, the VIP screen shows 180 days of validity left.
        assertEquals("剩余有效期 180 天", vip.timeText.getText().toString());
    }

    /** Pay details as a device runs it: the caller gets the result that was set when it first finished. */
    public static class DeviceDetails extends PayDetailsActivity {
        /**
         * Null until the first finish, so a later finish cannot overwrite the result the caller
         * would have received.
         */
        Integer code;
        Intent data;

        @Override
        public void finish() {
            if (code == null) { code = shadowOf(this).getResultCode(); data = shadowOf(this).getResultIntent(); }
            super.finish();
        }
    }

    @Test
    public void childResultReachesTheCallerAndNoPayInfoDoesNotCrash() {
        PayInfo info = new PayInfo();
        info.setPayType("1");
        DeviceDetails shown = Robolectric.buildActivity(DeviceDetails.class, new Intent().putExtra("com.rennemex.jfpalpay.payInfo", info)).setup().get();
        shown.btnPayStart.performClick();
        Intent data = new Intent().putExtra("com.rennemex.jfpalpay.msg", "{}");
        // Result 55 from the started child must reach the caller unchanged, with the same data
        // intent.
        shadowOf(shown).receiveResult(shadowOf(shown).getNextStartedActivity(), 55, data);
        assertEquals(55, (int) shown.code);
        assertEquals(data, shown.data);
        // started without pay info: pay details opens empty, the PIN pad finishes with SDK11 (102)
        Robolectric.buildActivity(PayDetailsActivity.class).setup();
        // Created with no intent, the PIN pad finishes at once with result code 102.
        assertEquals(102, shadowOf(Robolectric.buildActivity(PasswordActivity.class).create().get()).getResultCode());
    }

    static String text(Activity activity, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // screen has no such view.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
