/*
 * Drives the general-user app's terminal, coupon, VIP and transaction screens under Robolectric
 * against a local backend, which each test seeds through TerminalVipHandlers after logging on a
 * fresh account. The helpers lay a screen out and collect its visible texts, follow the intent an
 * activity just started into a built instance of the expected class, and render a QR code bitmap
 * for the scanner. A test seeds data, builds an activity and idles, then asserts on toasts,
 * preferences, adapter data or shown text before moving to the next screen.
 */
package com.yf.posp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.my.camera.scancamera.activity.ActivityScanerCode;
import com.my.camera.scancamera.camera.CameraManager;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.activity.home.ActUserBindingDevice;
import com.yf.module_app_generaluser.ui.activity.home.ActUserDeviceManager;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainDiscountCard;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainDiscountRecorder;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainMyVip;
import com.yf.module_app_generaluser.ui.activity.home.ActUserTransactionRecord;
import com.yf.module_app_generaluser.ui.activity.home.ActUserTransactionRecordDetail;
import com.yf.module_app_generaluser.ui.activity.home.OrderDetailActivity;
import com.yf.module_app_generaluser.ui.activity.mine.ActUserMineDevice;
import com.yf.module_basetool.utils.SPTool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Date;

import io.reactivex.plugins.RxJavaPlugins;

import stubs.server.BackendServer;
import stubs.server.MerchantHandlers;
import stubs.server.TerminalVipHandlers;

public class TerminalVipTest extends AppTestBase {

    /**
     * Looks the handlers up on the server inherited from AppTestBase, so data added through any
     * call reaches the same backend.
     */
    static TerminalVipHandlers backend() {
        return TerminalVipHandlers.of(server);
    }

    /** Lays the screen out and returns every text it shows, one a line. */
    static String texts(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // An exact 480 by 800 measure and layout lets lists lay out and bind their rows, so the
        // rows' texts can be read.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    /**
     * Walks the tree depth first and appends a TextView's text, buttons included, when that view's
     * own visibility is VISIBLE. A parent's visibility is not checked, so a visible child of a
     * hidden group is still collected.
     */
    static void collect(View view, StringBuilder out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * getNextStartedActivity takes the intent off the shadow's queue, so each started screen is
     * followed once. The same intent is passed to the built activity, so its extras reach it.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Encodes the text as a 400 by 400 QR matrix and copies it pixel by pixel into a bitmap, with
     * set modules black and the rest white.
     */
    static Bitmap qrCode(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 400; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    @Test
    public void bindsTerminalByTypedTusnAndSeesItListedAndInDetail() throws Exception {
        BackendServer.Account account = loggedOn("13800000801", "pw801");
        backend().addTerminal("TUSN0801", 0);
        ActUserBindingDevice bind = Robolectric.buildActivity(ActUserBindingDevice.class).setup().get();
        bind.inputEditText.setText("TUSN0801");
        bind.confirmButton.performClick();
        idle(1500);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // Besides the toast, binding leaves 10 under SP_DEVICE_IS_ACT in SPTool's preferences.
        assertEquals(10, SPTool.getInt(bind, "SP_DEVICE_IS_ACT"));
        ActUserDeviceManager list = next(bind, ActUserDeviceManager.class);
        idle(1500);
        assertTrue(texts(list).contains("TUSN0801"));
        assertTrue(texts(list).contains("商户号：" + MerchantHandlers.of(server).merchantNo(account)));
        // The first row opens the device detail, which must show the TUSN together with the rate
        // and per-transaction fee the backend serves for this terminal.
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        ActUserMineDevice detail = next(list, ActUserMineDevice.class);
        idle(1500);
        String shown = texts(detail);
        assertTrue(shown, shown.contains("TUSN0801") && shown.contains("0.60%") && shown.contains("3.00元/笔"));
    }

    @Test
    public void bindsTerminalByScanningItsCode() throws Exception {
        loggedOn("13800000802", "pw802");
        backend().addTerminal("TUSN0802", 0);
        ActUserBindingDevice bind = Robolectric.buildActivity(ActUserBindingDevice.class).setup().get();
        // In this test the scanner decodes the bitmap set on CameraManager. Building the scanner
        // with the intent the camera icon started fills the binding field with the encoded TUSN,
        // and no activity result is delivered by hand.
        CameraManager.get().view = qrCode("TUSN0802");
        bind.findViewById(R.id.iv_user_binding_device_input_camera).performClick();
        Intent scan = shadowOf(bind).getNextStartedActivity();
        assertEquals(ActivityScanerCode.class.getName(), scan.getComponent().getClassName());
        Robolectric.buildActivity(ActivityScanerCode.class, scan).setup();
        assertEquals("TUSN0802", bind.inputEditText.getText().toString());
        bind.confirmButton.performClick();
        idle(1500);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The backend's terminal record must now carry this account's customer id; the value taken
        // from server.accounts needs a cast to reach customerId.
        assertEquals(((BackendServer.Account) server.accounts.get("13800000802")).customerId,
                backend().terminals.get("TUSN0802").customerId);
    }

    @Test
    public void unknownTusnIsRefused() throws Exception {
        loggedOn("13800000803", "pw803");
        ActUserBindingDevice bind = Robolectric.buildActivity(ActUserBindingDevice.class).setup().get();
        bind.inputEditText.setText("NOSUCH");
        bind.confirmButton.performClick();
        idle(1500);
        assertEquals("TUSN号不存在", ShadowToast.getTextOfLatestToast());
        // A refused TUSN leaves the binding screen open.
        assertTrue(!bind.isFinishing());
    }

    @Test
    public void couponsAndTheirRecordsShowTheStandInsData() throws Exception {
        BackendServer.Account account = loggedOn("13800000804", "pw804");
        backend().addCoupon(account, "满100减10", 1000, "2030-12-31");
        // There are 25 uses and a first page of 20. The first load shows 20, one load-more adds
        // the remaining 5, and index 24 holds the last use added, so records keep their insertion
        // order.
        for (int i = 1; i <= 25; i++) {
            backend().addCouponUse(account, "抵扣券" + i, 500, "2024-01-" + (i < 10 ? "0" + i : "" + i));
        }
        ActUserMainDiscountCard card = Robolectric.buildActivity(ActUserMainDiscountCard.class).setup().get();
        idle(1500);
        String shown = texts(card);
        // The coupon's 1000 is shown as 10.00, one hundredth of the stored amount.
        assertTrue(shown, shown.contains("满100减10") && shown.contains("10.00"));
        card.findViewById(R.id.toolbar_tv_right_title).performClick();
        ActUserMainDiscountRecorder records = next(card, ActUserMainDiscountRecorder.class);
        idle(1500);
        assertEquals(20, records.recordAdapter.getData().size());
        records.onLoadMore(records.refreshLayout);
        idle(1500);
        assertEquals(25, records.recordAdapter.getData().size());
        assertEquals("抵扣券25", records.recordAdapter.getData().get(24).couponName);
    }

    @Test
    public void vipStateShows() throws Exception {
        BackendServer.Account account = loggedOn("13800000805", "pw805");
        backend().setVip(account, 1, 42, 15000);
        ActUserMainMyVip vip = Robolectric.buildActivity(ActUserMainMyVip.class).setup().get();
        idle(1500);
        assertEquals("剩余有效期 42 天", vip.timeText.getText().toString());
        assertEquals("VIP会员 180天", vip.contentTitle.getText().toString());
    }

    /**
     * Destroys the VIP screen before its request answers. An exception from the late callback
     * would go to RxJava's error handler, which here collects it, and the test demands that none
     * arrive.
     */
    @Test
    public void vipScreenClosedBeforeItsAnswerDoesNotCrash() throws Exception {
        loggedOn("13800000806", "pw806");
        java.util.List<Throwable> errors = new java.util.ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);   // where a main-thread callback's exception goes (on a phone the app dies)
        try {
            Robolectric.buildActivity(ActUserMainMyVip.class).setup().destroy();   // dropView before the stand-in answers
            idle(1500);
            assertTrue(errors.toString(), errors.isEmpty());
        } finally {
            // RxJavaPlugins is global static state, so the default handler is restored even when
            // the assertion fails.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void refreshWhileAPageIsLoadingSkipsNoPage() throws Exception {
        BackendServer.Account account = loggedOn("13800000808", "pw808");
        for (int i = 1; i <= 25; i++) {
            backend().addOrder(account, 100 * i, 3, new Date());
        }
        ActUserTransactionRecord list = Robolectric.buildActivity(ActUserTransactionRecord.class).setup().get();
        // Polls until the first page of 20 orders is shown, so that the load-more below asks for
        // page 2.
        AuthTest.until(() -> list.getAdapter().getData().size() == 20);
        list.loadMoreData();
        // Sleeping instead of idling lets the server answer page 2 while the main looper stays
        // stopped, so that answer is still queued when reloadData starts over.
        Thread.sleep(1000);   // page 2 answers while the pull-to-refresh below starts over
        list.reloadData();
        idle(1500);
        // After the refresh this load must fetch page 2 again. A count of 25 means the stale
        // answer neither moved the page on nor added rows twice; for example, 20 + 5 stale + 5
        // would give 30.
        list.loadMoreData();
        idle(1500);
        assertEquals(25, list.getAdapter().getData().size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the screenshot draws the order view into a bitmap
    public void transactionsFilterByRangeAndOpenToDetailAndOrderItems() throws Exception {
        BackendServer.Account account = loggedOn("13800000807", "pw807");
        // The amount 12345 is shown as 123.45; the extra strings feed the item screen that is
        // checked later.
        backend().addOrder(account, 12345, 3, new Date(), "商品", "收款", "金额", "123.45");
        backend().addOrder(account, 50000, 3, new Date(System.currentTimeMillis() - 20L * 24 * 3600 * 1000));
        backend().addOrder(account, 70000, 10, new Date(System.currentTimeMillis() - 20L * 24 * 3600 * 1000));   // failed, not in the total
        ActUserTransactionRecord list = Robolectric.buildActivity(ActUserTransactionRecord.class).setup().get();
        idle(1500);
        // At first only today's order is listed, so the total is 123.45.
        assertEquals(1, list.getAdapter().getData().size());
        assertEquals("交易总额：123.45元", ((TextView) list.findViewById(R.id.tvMoney)).getText().toString());
        // The picker's second option widens the range beyond 20 days, so all three orders are
        // listed. The total is 123.45 + 500.00 = 623.45, because the failed 700.00 is left out.
        list.getOptionsPicker().setSelectOptions(1, 0, 0);
        list.getOptionsPicker().returnData();
        idle(1500);
        assertEquals(3, list.getAdapter().getData().size());
        assertEquals("交易总额：623.45元", ((TextView) list.findViewById(R.id.tvMoney)).getText().toString());
        // Lays the list out so that the first row's view holder exists for the click.
        texts(list);
        list.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        ActUserTransactionRecordDetail detail = next(list, ActUserTransactionRecordDetail.class);
        String shown = texts(detail);
        assertTrue(shown, shown.contains("123.45") && shown.contains("交易成功"));
        detail.findViewById(R.id.tvPayOrder).performClick();
        idle(1500);
        OrderDetailActivity items = next(detail, OrderDetailActivity.class);
        shown = texts(items);
        assertTrue(shown, shown.contains("开POS") && shown.contains("收款") && shown.contains("123.45"));
        items.findViewById(R.id.toolbar_tv_right_title).performClick();
        // Calling onRequestPermissionsResult directly with request code 1 grants write permission,
        // which lets the screenshot started by the title button be saved under Pictures/PicKpos.
        items.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        File saved = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PicKpos"), ".jpg");
        assertTrue(saved.length() > 0);
    }
}
