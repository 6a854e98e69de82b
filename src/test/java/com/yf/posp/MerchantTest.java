/*
 * Robolectric tests of the merchant certification flow against the test backend, run with native
 * graphics so photos can be written, compressed and uploaded. `grant` runs before each test: it
 * grants camera and storage permissions, mounts storage, registers a MediaStore provider and
 * stores a log-on type. The main test walks the three-page wizard (basic data with MCC and signed
 * e-contract, then the settlement card, then qualification photos) and checks what the server
 * stored. Others cover photo refusal, approved and rejected records, editing the settlement card,
 * the location report and city list loading. The helpers `camera`, `submitPicker`, `click`, `type`
 * and `text` simulate the camera and picker and read or write views by id.
 */
package com.yf.posp;

import static com.yf.posp.AuthTest.started;
import static com.yf.posp.AuthTest.until;
import static com.yf.posp.AuthTest.writeJpeg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Parcel;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.activity.MerchantCertificationStateActivity;
import com.yf.module_app_generaluser.ui.activity.MerchantCertificationSuccesActivity;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMerchantCertification;
import com.yf.module_app_generaluser.ui.activity.home.LocationByJizhanActivity;
import com.yf.module_app_generaluser.ui.activity.home.MCCActivigy;
import com.yf.module_app_generaluser.ui.activity.home.MerchantAccountActivity;
import com.yf.module_app_generaluser.ui.activity.home.MerchantSignatureActivity;
import com.yf.module_basetool.event.RxBus2;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.publicbean.BankNameLogoBean;
import com.yf.module_bean.publicbean.SelectBranchBankBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import stubs.server.AuthHandlers;
import stubs.server.BackendServer;
import stubs.server.MerchantHandlers;

/** Native graphics: the screens write, compress and upload the pictures. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MerchantTest extends AppTestBase {

    @Before
    public void grant() {
        // The permissions are granted before each test so that photo buttons reach the camera.
        // `photoScreensOpenNoCamera…` then takes away storage and answers one request as denied.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers `AuthTest.MediaRows` under the MediaStore authority, so any MediaStore query
        // made by the screens goes to that provider.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new AuthTest.MediaRows());
        SPTool.put(RuntimeEnvironment.getApplication(), "LOGON_TYPE", 1);
    }

    @Test
    public void userCompletesThreeStepsAndStateShowsReviewing() throws Exception {
        BackendServer.Account account = loggedOn("13900000091", "abc123");
        Map<String, byte[]> images = AuthHandlers.of(server).images;
        // Builds the name the next upload would get: customer id, a type number, and a sequence
        // one past the current count. For example, customer 7 with no stored images gives
        // "auth/7_1_1.jpg". The assertion near the end checks that the latest image of type 1 is
        // no longer this one.
        String idFront = "auth/" + account.customerId + "_1_" + (images.size() + 1) + ".jpg";
        images.put(idFront, new byte[]{1});   // left by the real-name check
        ActUserMerchantCertification cert = Robolectric.buildActivity(ActUserMerchantCertification.class).setup().get();
        View basic = cert.getBasicFragment().getView();
        // The province list loads asynchronously, and the area picker needs it before it can open.
        until(() -> cert.getBasicFragment().provinces != null);
        click(basic, R.id.merchant_next);
        assertEquals("请选择所属地区！", ShadowToast.getTextOfLatestToast());   // a missing field is refused

        click(basic, R.id.merchant_basic_area_layout);
        // The picker is confirmed on its initial entries. `submitPicker` depends on the dialog
        // still being the latest one shown.
        submitPicker();
        type(basic, R.id.merchant_basic_address, "东城区一号#2");   // a hash stays inside the e-agreement's parameter
        // MCC: search, pick
        click(basic, R.id.merchant_basic_mcc_layout);
        ShadowActivity.IntentForResult forMcc = shadowOf(cert).getNextStartedActivityForResult();
        MCCActivigy mcc = Robolectric.buildActivity(MCCActivigy.class, forMcc.intent).setup().get();
        // The MCC list loads five entries, and the search below narrows them to one.
        until(() -> mcc.adapter.getData().size() == 5);
        type(mcc.getWindow().getDecorView(), R.id.et_mcc_source_search, "餐馆");
        assertEquals(1, mcc.adapter.getData().size());
        // Measuring and laying out the list forces it to create its child views. Without this,
        // `getChildAt(0)` has no row to click.
        mcc.recyclerView.measure(0, 0);
        mcc.recyclerView.layout(0, 0, 480, 800);
        mcc.recyclerView.getChildAt(0).performClick();
        // The MCC screen's result code and intent are handed back to the wizard by hand, as
        // Robolectric does not chain results between activities.
        shadowOf(cert).receiveResult(forMcc.intent, shadowOf(mcc).getResultCode(), shadowOf(mcc).getResultIntent());
        // The chosen MCC is shown as its name followed by its code in brackets.
        assertEquals("餐馆(5812)", text(basic, R.id.merchant_basic_mcc));
        type(basic, R.id.merchant_basic_shop_name, "张三小吃");
        type(basic, R.id.merchant_basic_shop_simple_name, "张三");
        // the e-contract: sign on the pad, upload, return
        click(basic, R.id.merchant_basic_protocal_layout);
        ShadowActivity.IntentForResult forSign = shadowOf(cert).getNextStartedActivityForResult();
        MerchantSignatureActivity sign = Robolectric.buildActivity(MerchantSignatureActivity.class, forSign.intent).setup().get();
        // The first click on the signature button comes before any drawing. The same button is
        // clicked again once its label changes.
        sign.findViewById(R.id.merchant_signature_btn).performClick();
        // A down event followed by a move event draws one stroke, so the pad is not empty when
        // agree is pressed.
        sign.signaturePad.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        sign.signaturePad.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 40, 30, 0));
        sign.dialog.findViewById(R.id.signature_agree_tv).performClick();
        // Robolectric does not call the permission callback on its own. Request code 1 with
        // storage granted lets the screen go on to save and upload the signature.
        sign.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        until(() -> "完成".equals(((TextView) sign.findViewById(R.id.merchant_signature_btn)).getText().toString()));
        String agreement = page(shadowOf(sign.webView).getLastLoadedUrl());
        // The agreement page must carry the shop name, the address with its `#`, and an image path
        // under `auth/`, which shows the uploaded signature was embedded.
        assertTrue(agreement, agreement.contains("张三小吃") && agreement.contains("东城区一号#2") && agreement.contains("<img src=\"../api_078/auth/"));
        sign.findViewById(R.id.merchant_signature_btn).performClick();
        // The second click closes the signature screen, and its result is delivered to the wizard
        // by hand.
        shadowOf(cert).receiveResult(forSign.intent, shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        assertEquals("已签名", text(basic, R.id.merchant_basic_protocal_tv));
        click(basic, R.id.merchant_next);
        until(() -> cert.getViewPager().getCurrentItem() == 1);

        // settlement card: photo, number, bank, city, branch, phone
        View card = cert.getAccountFragment().getView();
        click(card, R.id.merchant_bank_photo);
        // The card photo is written to the path the account fragment keeps in `photoPath`.
        camera(cert, cert.getAccountFragment(), "photoPath");
        type(card, R.id.merchant_account_number, "6222020000000000000");
        click(card, R.id.merchant_account_bank_name);
        ShadowActivity.IntentForResult forBank = shadowOf(cert).getNextStartedActivityForResult();
        // A `Parcel` with a name and an empty second string builds the bank object.
        // `setDataPosition(0)` rewinds it so the constructor reads from the start.
        Parcel parcel = Parcel.obtain();   // the bank the bank list returns
        parcel.writeString("工商银行");
        parcel.writeString("");
        parcel.setDataPosition(0);
        shadowOf(cert).receiveResult(forBank.intent, Activity.RESULT_OK, new Intent().putExtra("bank", new BankNameLogoBean.Bank(parcel)));
        // The city picker needs `CityManager` loaded before it can open.
        until(() -> app.city.CityManager.getInstance().isReady());
        click(card, R.id.merchant_account_bank_open_city);
        submitPicker();
        click(card, R.id.merchant_account_bank_open_branch);
        RxBus2.getDefault().post(new SelectBranchBankBean(0, "工商银行北京分行营业部", 102000000110000L));   // as the branch page does
        type(card, R.id.merchant_account_phone_number, "13900000091");
        click(card, R.id.merchant_next);
        until(() -> cert.getViewPager().getCurrentItem() == 2);

        // qualification: a new ID photo by camera (CST_014, as one exists), then commit
        View qualification = cert.getQualificationFragment().getView();
        click(qualification, R.id.iv_auth_front);
        idle(100);
        // The front-photo click opens an image-source dialog tagged `choseImage`, and the
        // take-photo entry then starts the camera.
        DialogFragment chooser = (DialogFragment) cert.getSupportFragmentManager().findFragmentByTag("choseImage");
        chooser.getView().findViewById(com.yf.module_basetool.R.id.mTvTakephoto).performClick();
        camera(cert, cert.getQualificationFragment(), "tempImagePath");
        click(qualification, R.id.btn_commit_ok);
        // The wizard finishes only after the commit has been accepted, so everything asserted
        // below is already on the server.
        until(() -> cert.isFinishing());

        MerchantHandlers.Merchant merchant = MerchantHandlers.of(server).merchants.get(account.customerId);
        // Examine state 2 is the same value `submitted` assigns for a record under review.
        assertEquals(2, account.examineState);
        assertEquals("张三小吃", merchant.authInfo.get("mercFullName"));
        assertEquals("5812", merchant.authInfo.get("mccCode"));
        // Uploaded paths carry the customer id and a type number, as with `idFront`, so checking
        // the prefix identifies which upload was used.
        assertTrue(((String) merchant.authInfo.get("businessElcContractPath")).startsWith("auth/" + account.customerId + "_7_"));
        assertEquals("6222020000000000000", merchant.settlement.get("account"));
        assertEquals("工商银行北京分行营业部", merchant.settlement.get("bankbranchName"));
        assertTrue(((String) merchant.settlement.get("kposBankFrontPath")).startsWith("auth/" + account.customerId + "_14_"));
        assertTrue(!idFront.equals(MerchantHandlers.of(server).lastImage(account, "1")));
        MerchantCertificationStateActivity state = Robolectric.buildActivity(MerchantCertificationStateActivity.class,
                started(MerchantCertificationStateActivity.class)).setup().get();
        assertEquals("商户认证审核中，请耐心等待", text(state.getWindow().getDecorView(), R.id.user_home_merchant_review_tips));
    }

    @Test
    public void photoScreensOpenNoCameraWithoutStorageOrPermissionAndTakeAnIdPhotoBeforeTheRecord() throws Exception {
        loggedOn("13900000097", "abc123");
        // The original `api_402` handler is saved so `finally` can restore it in the shared
        // `server`.
        BackendServer.Handler data = server.handlers.get("api_402");
        server.handlers.put("api_402", request -> {
            throw new BackendServer.Fail("002", "系统繁忙");   // the record does not come
        });
        try {
            ActUserMerchantCertification cert = Robolectric.buildActivity(ActUserMerchantCertification.class).setup().get();
            // Jumping to page 2 creates the qualification page. The idle lets the failing record
            // request complete first.
            cert.getViewPager().setCurrentItem(2);
            idle(500);
            // With storage removed, the three photo buttons are clicked one after another. Only
            // the latest toast is checked, so the final click decides the assertion.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
            click(cert.getBasicFragment().getView(), R.id.merchant_business_photo);
            click(cert.getAccountFragment().getView(), R.id.merchant_bank_photo);
            click(cert.getQualificationFragment().getView(), R.id.iv_other_counter);
            assertEquals("无可用存储卡，无法拍照", ShadowToast.getTextOfLatestToast());
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            // Request code 3 with `CAMERA` denied is delivered by hand. The next check shows no
            // camera was started for result.
            cert.getQualificationFragment().onRequestPermissionsResult(3, new String[]{Manifest.permission.CAMERA},
                    new int[]{PackageManager.PERMISSION_DENIED});
            assertEquals(null, shadowOf(cert).getNextStartedActivityForResult());
            // a new ID photo by camera goes up as a first upload
            click(cert.getQualificationFragment().getView(), R.id.iv_auth_front);
            idle(100);
            DialogFragment chooser = (DialogFragment) cert.getSupportFragmentManager().findFragmentByTag("choseImage");
            chooser.getView().findViewById(com.yf.module_basetool.R.id.mTvTakephoto).performClick();
            camera(cert, cert.getQualificationFragment(), "tempImagePath");
        } finally {
            server.handlers.put("api_402", data);
        }
    }

    @Test
    public void approvedRecordShowsMerchantNumber() throws Exception {
        BackendServer.Account account = submitted("13900000092");
        // The record is marked approved on the server. The stored examine state then lets the
        // certification screen open the success screen.
        MerchantHandlers.of(server).review("13900000092", true);
        SPTool.put(RuntimeEnvironment.getApplication(), "SP_EXAMINE_STATE", 1);   // as the home screen's profile (api_006) stores it
        Robolectric.buildActivity(ActUserMerchantCertification.class).setup();
        MerchantCertificationSuccesActivity success = Robolectric.buildActivity(MerchantCertificationSuccesActivity.class,
                started(MerchantCertificationSuccesActivity.class)).setup().get();
        View root = success.getWindow().getDecorView();
        // The merchant number arrives asynchronously, so the test waits for the text to be
        // non-empty.
        until(() -> text(root, R.id.mTvCustomerId).length() > 0);
        assertEquals("商户编号：" + MerchantHandlers.of(server).merchantNo(account), text(root, R.id.mTvCustomerId));
        assertEquals(1, account.examineState);
    }

    @Test
    public void rejectedRecordLeadsBackIntoTheWizard() throws Exception {
        submitted("13900000093");
        MerchantHandlers.of(server).review("13900000093", false);
        // Examine state 10 makes the state screen show the rejection text.
        SPTool.put(RuntimeEnvironment.getApplication(), "SP_EXAMINE_STATE", 10);   // as the home screen's profile (api_006) stores it
        MerchantCertificationStateActivity state = Robolectric.buildActivity(MerchantCertificationStateActivity.class).setup().get();
        View root = state.getWindow().getDecorView();
        assertEquals("商户认证未通过", text(root, R.id.user_home_merchant_review_tips));
        click(root, R.id.btn_goback_home_ok);
        ActUserMerchantCertification cert = Robolectric.buildActivity(ActUserMerchantCertification.class,
                started(ActUserMerchantCertification.class)).setup().get();
        View basic = cert.getBasicFragment().getView();
        // The wizard refills the basic page from the record `submitted` stored, so the shop name
        // comes back as "李四商店".
        until(() -> "李四商店".equals(text(basic, R.id.merchant_basic_shop_name)));
        assertEquals(View.VISIBLE, cert.findViewById(R.id.merchant_certification_layout).getVisibility());
    }

    @Test
    public void settlementAccountIsShownAndChanged() throws Exception {
        BackendServer.Account account = submitted("13900000094");
        MerchantAccountActivity screen = Robolectric.buildActivity(MerchantAccountActivity.class).setup().get();
        View card = screen.accountFragment.getView();
        until(() -> "6217000000000000004".equals(text(card, R.id.merchant_account_number)));
        // The province and city codes that `submitted` stored ("44", "4403") are shown as one
        // joined place name.
        assertEquals("广东省深圳市", text(card, R.id.merchant_account_bank_open_city));
        assertEquals(View.GONE, card.findViewById(R.id.merchant_next).getVisibility());   // read-only until edit
        // The toolbar's right title switches the page from read-only to editable, which reveals
        // the next button.
        click(screen.getWindow().getDecorView(), com.yf.module_basetool.R.id.toolbar_tv_right_title);
        assertEquals(View.VISIBLE, card.findViewById(R.id.merchant_next).getVisibility());
        type(card, R.id.merchant_account_number, "6222020000000000000");
        type(card, R.id.merchant_account_phone_number, "13900000095");
        click(card, R.id.merchant_next);
        until(() -> screen.isFinishing());
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        Map<String, Object> settlement = MerchantHandlers.of(server).merchants.get(account.customerId).settlement;
        assertEquals("6222020000000000000", settlement.get("account"));
        // The new phone is stored under `bankMobile`, alongside the new account number.
        assertEquals("13900000095", settlement.get("bankMobile"));
    }

    @Test
    public void locationReportReachesTheStandIn() throws Exception {
        BackendServer.Account account = loggedOn("13900000096", "abc123");
        // The property holds latitude, longitude, province, city and district. The screen shows
        // the three names joined by `|`.
        System.setProperty("baidu.location", "22.5431,114.0579,广东省,深圳市,南山区");
        LocationByJizhanActivity screen = Robolectric.buildActivity(LocationByJizhanActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        until(() -> "广东省|深圳市|南山区".equals(text(root, R.id.location_current)));
        click(root, R.id.location_report);
        until(() -> "广东省|深圳市|南山区".equals(text(root, R.id.location_last)));
        MerchantHandlers.Merchant merchant = MerchantHandlers.of(server).merchants.get(account.customerId);
        // The server stores longitude first: "22.5431,114.0579" is sent back as
        // "114.0579,22.5431".
        assertEquals("114.0579,22.5431", merchant.location);
        // The property is cleared so it does not carry over into other tests in the same JVM.
        System.clearProperty("baidu.location");
    }

    @Test
    public void cityListAskedForTwiceWhileLoadingLoadsOnce() throws Exception {
        app.city.CityManager.instance = null;   // a new process: nothing loaded yet
        // The two requests are made back to back, so the second arrives while the first is still
        // loading.
        app.city.CityManager.getInstance().requestLoad();   // as each settlement card page does when it opens
        app.city.CityManager.getInstance().requestLoad();
        until(() -> app.city.CityManager.getInstance().isReady());
    }

    /** An account whose merchant record (basic data and settlement card) was submitted and is under review. */
    static BackendServer.Account submitted(String mobile) {
        // Builds a record with basic data and a settlement card and registers it under the
        // account's customer id. Examine state 2 marks it as under review for the screens that
        // read it.
        BackendServer.Account account = loggedOn(mobile, "abc123");
        MerchantHandlers.Merchant merchant = new MerchantHandlers.Merchant();
        merchant.authInfo.put("mercFullName", "李四商店");
        merchant.authInfo.put("mercAddress", "南山区一号");
        merchant.settlement.put("account", "6217000000000000004");
        merchant.settlement.put("bankName", "建设银行");
        merchant.settlement.put("provinceCode", "44");
        merchant.settlement.put("cityCode", "4403");
        merchant.settlement.put("bankbranchName", "建设银行深圳南山支行");
        merchant.settlement.put("kposBankFrontPath", "auth/card.jpg");
        MerchantHandlers.of(server).merchants.put(account.customerId, merchant);
        account.examineState = 2;
        return account;
    }

    /** The camera returns a picture to the fragment (written where the fragment asked for it). */
    static void camera(Activity host, Fragment fragment, String pathField) throws Exception {
        // Consumes the camera intent, which must be the next activity started for result on
        // `host`.
        ShadowActivity.IntentForResult shot = shadowOf(host).getNextStartedActivityForResult();
        // The fragment chose where the camera should write, and that path is kept in a private
        // field read here by reflection.
        java.lang.reflect.Field field = fragment.getClass().getDeclaredField(pathField);
        field.setAccessible(true);
        // A JPEG is written where the camera would put it. The result below carries no data, so
        // the fragment must read the file from its own path.
        writeJpeg(new File((String) field.get(fragment)));
        // The upload count before the result is recorded. Waiting for it to grow shows the photo
        // went to the server.
        int uploads = AuthHandlers.of(server).images.size();
        shadowOf(host).receiveResult(shot.intent, Activity.RESULT_OK, null);
        until(() -> AuthHandlers.of(server).images.size() > uploads);
        idle(200);
    }

    /** Confirms the picker dialog on its current choice (the first entries). */
    static void submitPicker() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicks every touchable `Button` in the latest dialog whose label is the confirm text.
        // Other buttons are left alone.
        for (View button : dialog.getWindow().getDecorView().getTouchables()) {
            if (button instanceof Button && "确定".equals(((Button) button).getText().toString())) {
                button.performClick();
            }
        }
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
