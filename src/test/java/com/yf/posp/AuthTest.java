/*
 * Drives the identity-check screens end to end under Robolectric against the local backend server.
 * Each test logs an account on, builds the auth activities, feeds them OCR results, album or
 * camera pictures and typed fields, then checks toasts, started intents, stored preferences and
 * what the server recorded. The static helpers at the end do the shared steps: choose opens the
 * picture dialog and taps an option, ocr and pickFromGallery play the started screens and hand
 * their results back, started walks the application's queue of started activities, and until pumps
 * the main looper because network answers arrive there. Every test uses its own mobile number, so
 * accounts in the shared server never collide.
 */
package com.yf.posp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.TextView;

import cn.cloudwalk.libproject.OcrCameraActivity;

import com.google.gson.JsonObject;
import com.yf.module_app_generaluser.ui.activity.UserSplashActivity;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainHome;
import com.yf.module_basetool.data.source.UserRepository;
import com.yf.module_basetool.event.RxBus2;
import com.yf.module_basetool.event.bean.RxResultBean;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.x5webview.PublicX5WebViewActivity;
import com.yf.user_app_common.R;
import com.yf.user_app_common.ui.activity.ActCommonAuth;
import com.yf.user_app_common.ui.activity.ActCommonAuthNext;
import com.yf.user_app_common.ui.activity.ActCommonAuthProgress;
import com.yf.user_app_common.ui.activity.ActCommonSlice;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.function.BooleanSupplier;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import stubs.server.AuthHandlers;

/** Native graphics: the screens decode, compress and show the pictures. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AuthTest extends AppTestBase {

    @Before
    public void grant() {
        // Runs before each test, so screens that check camera and storage permissions go straight
        // on; the refusal test denies CAMERA on top of this.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With storage mounted the screens can prepare a file for the camera; one test switches to
        // MEDIA_REMOVED to cover the other branch.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void userSubmitsPhotosDatesAndAddressAndProgressShowsTheCheckState() throws Exception {
        // customerId keys the preferences read later (personal_author_ and personal_author_time_
        // plus the id) and the server's checks map.
        int customerId = loggedOn("13900000061", "abc123").customerId;
        ActCommonAuth auth = Robolectric.buildActivity(ActCommonAuth.class).setup().get();
        // The front scan supplies the ID number and name that reappear in the page address and in
        // the server's check; the back scan gives null for both.
        ocr(auth, R.id.iv_auth_front, "110101199003071234", "张三");
        ocr(auth, R.id.iv_auth_back, null, null);
        pickFromGallery(auth);
        // holdPath is not set at once when the pick result arrives, so the test polls for it.
        until(() -> auth.holdPath != null);
        type(auth, R.id.et_start, "20200101");
        type(auth, R.id.et_end, "长期");
        type(auth, R.id.et_common_auth_address, "北京市东城区一号");
        // With every field valid and the page not yet signed, Next starts the web page for a
        // result instead of sending the check.
        auth.findViewById(R.id.btn_common_auth_next).performClick();

        // the authorisation page: signing it returns 222
        ShadowActivity.IntentForResult page = shadowOf(auth).getNextStartedActivityForResult();
        assertEquals("com.yf.module_basetool.x5webview.PublicX5WebViewActivity", page.intent.getComponent().getClassName());
        assertTrue(page.intent.getStringExtra("url").endsWith("dbqAuth.html?username=张三&idcard=110101199003071234"));
        PublicX5WebViewActivity sign = Robolectric.buildActivity(PublicX5WebViewActivity.class, page.intent).setup().get();
        android.webkit.WebView web = (android.webkit.WebView) sign.webView.getView();
        assertEquals(page.intent.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
        // the sign button tells the stand-in (a POST of the page's address), then calls the app
        HttpURLConnection signing = (HttpURLConnection) new URL(new URI(shadowOf(web).getLastLoadedUrl()).toASCIIString()).openConnection();
        signing.setRequestMethod("POST");
        assertEquals(204, signing.getResponseCode());
        ((PublicX5WebViewActivity.X5JavascriptInterface) shadowOf(web).getJavascriptInterface("question")).over();
        idle(100);
        assertTrue(sign.isFinishing());
        // Robolectric does not deliver results itself, so the page's result code goes back to the
        // auth screen by hand, which then stores the signed flag.
        shadowOf(auth).receiveResult(page.intent, shadowOf(sign).getResultCode(), null);
        assertTrue(SPTool.getBoolean(auth, "personal_author_" + customerId));

        // started() drops intents for other screens until it reaches the progress screen's, which
        // is built with that intent.
        ActCommonAuthProgress progress = Robolectric.buildActivity(ActCommonAuthProgress.class, started(ActCommonAuthProgress.class)).setup().get();
        assertTrue(auth.isFinishing());   // RxBus2 209 closes the chain
        until(() -> "认证中".equals(text(progress, R.id.tv_auth_result_status)));
        // The check holds the OCR id, the typed address and end date, and three image paths, each
        // of which must map to a non-empty upload on the server.
        JsonObject check = AuthHandlers.of(server).checks.get(customerId);
        assertEquals("110101199003071234", check.get("idCard").getAsString());
        assertEquals("北京市东城区一号", check.get("address").getAsString());
        assertEquals("长期", check.get("expiryDateEnd").getAsString());
        for (String side : new String[]{"frontPath", "backPath", "holdPath"}) {
            assertTrue(AuthHandlers.of(server).images.get(check.get(side).getAsString()).length > 0);
        }

        // the reviewer passes the check; the next log on brings the state to the progress screen
        AuthHandlers.of(server).review("13900000061", 3);
        // The progress screen shows the state stored at log-on, so the account logs on again to
        // bring in the reviewed state.
        logOnAgain("13900000061", "abc123");
        // the mine tab's profile refresh keeps the signed page viewable
        ActUserMainHome main = Robolectric.buildActivity(ActUserMainHome.class).setup().get();
        // The third bottom tab refreshes the profile; until waits for personal_author_time_ to
        // become non-empty.
        main.findViewById(com.yf.module_app_generaluser.R.id.rbt_user_home_bottom3).performClick();
        until(() -> !SPTool.getString(main, "personal_author_time_" + customerId).isEmpty());
        ActCommonAuthProgress later = Robolectric.buildActivity(ActCommonAuthProgress.class).setup().get();
        assertEquals("认证成功", text(later, R.id.tv_auth_result_status));
        assertEquals("张三", text(later, R.id.tv_auth_result_name));
        // Only the first four and last four digits stay: 110101199003071234 becomes 1101, ten
        // stars, then 1234.
        assertEquals("1101**********1234", text(later, R.id.tv_auth_result_id));
        assertEquals(View.VISIBLE, later.findViewById(R.id.btn_auth_viewer).getVisibility());
    }

    @Test
    public void missingPhotoOrInvalidIdNumberIsRefused() throws Exception {
        // The name is typed here because no scan fills it before the first Next.
        loggedOn("13900000062", "abc123");
        ActCommonAuth auth = Robolectric.buildActivity(ActCommonAuth.class).setup().get();
        type(auth, R.id.et_common_auth_name, "李四");
        // Next checks in order, front photo, then the ID format, then the hand-held photo, and
        // shows only the first failing rule's toast.
        auth.findViewById(R.id.btn_common_auth_next).performClick();
        assertEquals("请先上传身份证正面！", ShadowToast.getTextOfLatestToast());
        // OCR reading "12345" fills the id field with a number of the wrong length.
        ocr(auth, R.id.iv_auth_front, "12345", "李四");
        ocr(auth, R.id.iv_auth_back, null, null);
        auth.findViewById(R.id.btn_common_auth_next).performClick();
        assertEquals("身份证号码格式错误！", ShadowToast.getTextOfLatestToast());
        // An 18-character number ending in X passes the format rule, since the next click gets as
        // far as the hand-held photo check.
        type(auth, R.id.et_common_auth_id_no, "11010119900307123X");
        auth.findViewById(R.id.btn_common_auth_next).performClick();
        assertEquals("请先上传手持身份证照片！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void authNextSendsHandHeldPhotoAndSliceStartsLiveness() throws Exception {
        int customerId = loggedOn("13900000063", "abc123").customerId;
        // Presets the signed flag that the first test sees set after signing; with it, Next here
        // starts ActCommonSlice.
        SPTool.put(RuntimeEnvironment.getApplication(), "personal_author_" + customerId, true);
        // The screen takes name and idCard from its intent; the name later reaches LiveActivity.
        Intent start = new Intent().putExtra("name", "王五").putExtra("idCard", "110101199003071234");
        ActivityController<ActCommonAuthNext> screen = Robolectric.buildActivity(ActCommonAuthNext.class, start).setup();
        screen.get().findViewById(R.id.tv_common_auth_camera_btn).performClick();
        // The camera is started for a result, with EXTRA_OUTPUT a FileProvider uri into the app's
        // folder.
        ShadowActivity.IntentForResult camera = shadowOf(screen.get()).getNextStartedActivityForResult();
        // the camera writes into the app's own folder, and the screen may be recreated meanwhile
        assertEquals("com.yf.posp.fileprovider", ((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
        // recreate builds a new instance, so photoFilePath must survive for writeJpeg to fill it
        // as the camera would.
        ActCommonAuthNext next = screen.recreate().get();
        writeJpeg(new File(next.photoFilePath));
        // Null data, as many cameras give, so the screen must read the picture from photoFilePath,
        // not from the intent.
        next.onActivityResult(777, Activity.RESULT_OK, null);
        until(() -> next.holdPhotoPath != null);
        next.findViewById(R.id.btn_common_auth_next).performClick();
        // Next passes the stored hand-held path on to the slice screen as holdPath.
        Intent sliceIntent = started(ActCommonSlice.class);
        assertEquals(next.holdPhotoPath, sliceIntent.getStringExtra("holdPath"));
        ActivityController<ActCommonSlice> sliceScreen = Robolectric.buildActivity(ActCommonSlice.class, sliceIntent).setup();
        ActCommonSlice slice = sliceScreen.get();
        slice.findViewById(R.id.tv_common_to_live).performClick();
        Intent live = started(cn.cloudwalk.libproject.LiveActivity.class);
        assertEquals("王五", live.getStringExtra("name"));

        // screens gone before the check ends: the photo is deleted and the bus no longer reaches them
        next.finish();
        screen.pause().stop().destroy();
        // Destroying the screen deletes the camera's file.
        assertFalse(new File(next.photoFilePath).exists());
        sliceScreen.pause().stop().destroy();
        // The slice screen is destroyed first, so a 209 on the bus must leave it unfinished.
        RxBus2.getDefault().post(new RxResultBean(209));
        assertFalse(slice.isFinishing());
    }

    @Test
    public void refusedPermissionOrUnreadablePictureStartsAndSendsNothing() throws Exception {
        loggedOn("13900000065", "abc123");
        // Only CAMERA is refused; the storage permissions granted in grant() stay.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        ActCommonAuth auth = Robolectric.buildActivity(ActCommonAuth.class).setup().get();
        choose(auth, R.id.iv_auth_front, com.yf.module_basetool.R.id.mTvTakephoto);
        // A missing permission starts the prompt for a result; its requestCode is passed back to
        // onRequestPermissionsResult.
        ShadowActivity.IntentForResult prompt = shadowOf(auth).getNextStartedActivityForResult();   // the system's permission prompt
        // 0 and -1 are PERMISSION_GRANTED and PERMISSION_DENIED; one denial is enough for no
        // screen to start and the common_permission_not toast to show.
        auth.onRequestPermissionsResult(prompt.requestCode, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0, -1, 0});
        assertNull(shadowOf(auth).getNextStartedActivityForResult());
        assertEquals(auth.getString(R.string.common_permission_not), ShadowToast.getTextOfLatestToast());

        // an album picture whose address leads to no file
        choose(auth, R.id.rl_common_auth_camera_btn, com.yf.module_basetool.R.id.mTvChoosephoto);
        ShadowActivity.IntentForResult gallery = shadowOf(auth).getNextStartedActivityForResult();
        // No provider answers this authority, so the picture cannot be read and holdPath stays
        // null.
        shadowOf(auth).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://nowhere/1")));
        idle(300);
        assertNull(auth.holdPath);

        // no external storage: the camera gets no file to fill, and its answer sends nothing
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With storage removed the camera gets no file; the 777 answer that follows must leave
        // holdPath null.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        choose(auth, R.id.rl_common_auth_camera_btn, com.yf.module_basetool.R.id.mTvTakephoto);
        auth.onActivityResult(777, Activity.RESULT_OK, null);
        idle(300);
        assertNull(auth.holdPath);
    }

    @Test
    public void screenRecreatedWhileTheHandHeldPhotoIsTakenKeepsBothSides() throws Exception {
        loggedOn("13900000066", "abc123");
        ActivityController<ActCommonAuth> screen = Robolectric.buildActivity(ActCommonAuth.class).setup();
        ocr(screen.get(), R.id.iv_auth_front, "110101199003071234", "张三");
        ocr(screen.get(), R.id.iv_auth_back, null, null);
        // Paths taken before recreate, to compare with the new instance's.
        String front = screen.get().frontPath, back = screen.get().backPath;
        choose(screen.get(), R.id.rl_common_auth_camera_btn, com.yf.module_basetool.R.id.mTvTakephoto);
        // The screen is recreated while the camera is out; front and back paths carry over,
        // holdPath is still unset.
        ActCommonAuth auth = screen.recreate().get();
        assertEquals(front, auth.frontPath);
        assertEquals(back, auth.backPath);
        assertNull(auth.holdPath);
        // a camera that answers with an Intent
        writeJpeg(new File(auth.photoFilePath));
        // A non-null but empty Intent still means the picture is in photoFilePath.
        auth.onActivityResult(777, Activity.RESULT_OK, new Intent());
        until(() -> auth.holdPath != null);
        // The hand-held result must be a picture of its own, not the back side's path.
        assertNotEquals(back, auth.holdPath);
        auth.finish();
        screen.pause().stop().destroy();
        // The camera's file is deleted when the screen is destroyed.
        assertFalse(new File(auth.photoFilePath).exists());
    }

    @Test
    public void rejectedAccountGoesFromAGatedTileToTheProgressPage() throws Exception {
        // authState is set on the server's account after loggedOn has stored its log-on, so the
        // app sees 10 only once it asks again; until waits for SP_authState.
        loggedOn("13900000064", "abc123").authState = 10;
        Robolectric.buildActivity(UserSplashActivity.class).setup();
        ActUserMainHome main = Robolectric.buildActivity(ActUserMainHome.class, started(ActUserMainHome.class)).setup().get();
        until(() -> SPTool.getInt(main, "SP_authState") == 10);
        // Tapping the bank-card tile with that state opens the checkUserState dialog, whose OK
        // button starts the progress screen.
        main.pagerAdapter.getItem(0).getView().findViewById(com.yf.module_app_generaluser.R.id.ly_frag_user_home_bank_card).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("checkUserState");
        dialog.getView().findViewById(com.yf.module_basetool.R.id.dia_sign_out_ok).performClick();
        ActCommonAuthProgress progress = Robolectric.buildActivity(ActCommonAuthProgress.class, started(ActCommonAuthProgress.class)).setup().get();
        assertEquals("认证失败", text(progress, R.id.tv_auth_result_status));
    }

    /** The device's media store as the camera screen's caller uses it: takes the row of the picture's file path. */
    public static class MediaRows extends ContentProvider {
        public boolean onCreate() { return true; }
        public Uri insert(Uri uri, ContentValues values) { return ContentUris.withAppendedId(uri, 1); }
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri uri) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Taps a card side, chooses "scan" and plays the OCR screen with the id number and name it reads. */
    static void ocr(ActCommonAuth auth, int side, String id, String name) throws Exception {
        // The current path is recorded so until waits for a new one; otherwise a second scan of a
        // side that already has a path would pass at once.
        String before = side == R.id.iv_auth_front ? auth.frontPath : auth.backPath;
        choose(auth, side, com.yf.module_basetool.R.id.mTvScanphoto);
        // ocrResult is static, so values put before the screen is built are what it returns; the
        // back scan puts null.
        OcrCameraActivity.ocrResult.putString("id", id);
        OcrCameraActivity.ocrResult.putString("name", name);
        ShadowActivity.IntentForResult scan = shadowOf(auth).getNextStartedActivityForResult();
        OcrCameraActivity ocr = Robolectric.buildActivity(OcrCameraActivity.class, scan.intent).setup().get();
        // The scan screen's result code and intent go back under the request's own intent.
        shadowOf(auth).receiveResult(scan.intent, shadowOf(ocr).getResultCode(), shadowOf(ocr).getResultIntent());
        until(() -> {
            String now = side == R.id.iv_auth_front ? auth.frontPath : auth.backPath;
            return now != null && !now.equals(before);
        });
    }

    /** Taps the hand-held photo, chooses the album and picks a picture there. */
    static void pickFromGallery(ActCommonAuth auth) throws Exception {
        choose(auth, R.id.rl_common_auth_camera_btn, com.yf.module_basetool.R.id.mTvChoosephoto);
        ShadowActivity.IntentForResult gallery = shadowOf(auth).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // The picture is written in the cache folder and picked through a file uri.
        File picture = new File(auth.getCacheDir(), "hand_held.jpg");
        writeJpeg(picture);
        byte[] picked = java.nio.file.Files.readAllBytes(picture.toPath());
        shadowOf(auth).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Compares the bytes read before the pick with the file afterwards.
        assertArrayEquals(picked, java.nio.file.Files.readAllBytes(picture.toPath()));   // the album's picture stays as it was
    }

    static void choose(ActCommonAuth auth, int view, int option) {
        auth.findViewById(view).performClick();
        // Idle after the click so the dialog fragment is added before
        // findFragmentByTag("choseImage"); the second idle runs the option's action.
        idle();
        DialogFragment dialog = (DialogFragment) auth.getSupportFragmentManager().findFragmentByTag("choseImage");
        dialog.getView().findViewById(option).performClick();
        idle();
    }

    static void writeJpeg(File file) throws Exception {
        // A small 64×40 bitmap compressed at quality 90 gives a real JPEG the screens can decode
        // under native graphics.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 40, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** The next screen of this class that was started (screens started for a result come first in the list). */
    static Intent started(Class<?> screen) {
        Intent intent;
        do {
            // Each call removes one intent from the queue, so skipped screens are lost;
            // assertNotNull fails once the queue is empty.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(intent);
        } while (intent.getComponent() == null || !intent.getComponent().getClassName().equals(screen.getName()));
        return intent;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void idle() {
        // One pass over the main looper's pending tasks, with no waiting, unlike idle(long).
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers arrive on it), at most 10 s. */
    static void until(BooleanSupplier condition) throws InterruptedException {
        // Each round idles at least 50 ms; the assertion fails with "timed out" once 10 000 ms
        // have passed with the condition still false.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(50);
        }
    }

    /** Logs the account on again through the app's UserRepository, which stores the state the stand-in reports. */
    static void logOnAgain(String mobile, String password) {
        // Unlike loggedOn, no account is made and the first-into-app flag is left as it is.
        HttpApi api = new Retrofit.Builder().baseUrl(System.getProperty("kpos.baseUrl"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(HttpApi.class);
        UserRepository repository = new UserRepository(RuntimeEnvironment.getApplication(), api);
        repository.saveLocalLoginData(repository.login(mobile, password).blockingFirst());
    }
}
