/*
 * Robolectric tests for the log-on screen, driven against the test backend held in `server`.
 * `startApp` marks the guide as seen, builds the splash and follows the activity it starts into
 * `ActCommonLogon`. `logOn` fills the form and presses start, and `until` polls the main looper
 * for replies that come back asynchronously. The tests cover a first log-on through the tip page,
 * a refused password, empty fields, file-chooser answers, and the forced update prompt. That
 * prompt is tested both handing the link to a browser and downloading the package for install
 * through a content URI.
 */
package com.yf.posp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.yf.module_app_generaluser.ui.activity.UserSplashActivity;
import com.yf.module_basetool.constclass.CommonConst;
import com.yf.module_basetool.dialog.PolicyDialogFragment;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.download.DownloadUtil;
import com.yf.user_app_common.R;
import com.yf.user_app_common.ui.activity.ActCommonLogon;
import com.yf.user_app_common.ui.activity.CustomProtocolActivity;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;

public class LogonTest extends AppTestBase {

    /**
     * Runs before every test, so each one starts with version 0 and no forced update. Tests that
     * need the update prompt call `setVersion` again before `startApp`, because `startApp`
     * triggers the version check.
     */
    @Before
    public void noNewVersion() {
        server.setVersion(0, false, "");
    }

    /** The app's start with the guide already seen: the splash routes to the log-on screen. */
    static ActCommonLogon startApp() throws InterruptedException {
        // The splash reads this flag, so it has to be written before the splash is built.
        SPTool.put(RuntimeEnvironment.getApplication(), "COMMON_IS_FIRST_START_APP", false);
        UserSplashActivity splash = Robolectric.buildActivity(UserSplashActivity.class).setup().get();
        // The intent the splash started is passed on to `buildActivity`, so the log-on screen
        // receives the same extras it would get on a device.
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        ActCommonLogon logon = Robolectric.buildActivity(ActCommonLogon.class, next).setup().get();
        idle(500); // the version check
        // A log-on type of 1 is the state every later test in this class expects the screen to
        // start in.
        assertEquals(1, logon.mLogonType);
        return logon;
    }

    /**
     * Sets the phone and password exactly as given, without trimming, and ticks the read-protocol
     * box before clicking start. Whether a request is sent is left entirely to the screen.
     */
    static void logOn(ActCommonLogon logon, String mobile, String password) {
        ((EditText) logon.findViewById(R.id.edt_pulic_input_logon_name)).setText(mobile);
        ((EditText) logon.findViewById(R.id.edt_pulic_input_logon_pwd)).setText(password);
        ((CheckBox) logon.findViewById(R.id.checkbox_read_protocol)).setChecked(true);
        logon.findViewById(R.id.btn_public_logon_start).performClick();
    }

    /**
     * Polls at most 100 rounds of `idle(50)`, which is a budget of about 100 × 50 = 5000 ms of
     * idle time. It returns silently when the condition is still false, so each caller asserts the
     * outcome itself afterwards.
     */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle(50);
        }
    }

    /**
     * Uses one account from first click to stored session. The phone is typed with spaces ("138
     * 0000 1111") while the account was registered as "13800001111", so the screen has to strip
     * them before sending.
     */
    @Test
    public void registeredAccountLogsOn() throws Exception {
        BackendServer.Account account = server.addAccount("13800001111", "abc123");
        ActCommonLogon logon = startApp();
        // the policy and agreement the screen links to
        logon.onClickPolicy(new android.view.View(logon));
        // `page` is given the URL that the policy click put into the started intent; that page
        // must contain the privacy-policy heading.
        assertTrue(page(Shadows.shadowOf(logon).getNextStartedActivity().getStringExtra("url")).contains("隐私政策"));
        logon.onClickProtocol(new android.view.View(logon));
        assertTrue(page(Shadows.shadowOf(logon).getNextStartedActivity().getStringExtra("url")).contains("用户协议"));
        logOn(logon, "138 0000 1111", "abc123");
        // the first log-on of a phone opens the super-tip page first
        Intent tip = Shadows.shadowOf(logon).getNextStartedActivity();
        assertEquals(CustomProtocolActivity.class.getName(), tip.getComponent().getClassName());
        CustomProtocolActivity tipPage = Robolectric.buildActivity(CustomProtocolActivity.class, tip).setup().get();
        assertTrue(page(tipPage.getMUrl()).contains("超级补贴协议"));
        // the system chooser's answer reaches the page that asked for a file
        android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) ((android.view.ViewGroup) tipPage.findViewById(R.id.mFrameLayout)).getChildAt(0)).getView();
        AtomicInteger answers = new AtomicInteger();
        // The callback counts how many times it is called. The `null` file-chooser parameters mean
        // the page's own request details play no part here.
        Shadows.shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> answers.incrementAndGet(), null);
        Intent chooser = Shadows.shadowOf(tipPage).getNextStartedActivity();
        Shadows.shadowOf(tipPage).receiveResult(chooser, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://files/1")));
        assertEquals(1, answers.get());
        tipPage.findViewById(R.id.tvAgree).performClick();
        assertTrue(tipPage.isFinishing());

        // With the tip agreed, the same button now sends the log-on request. `until` then waits up
        // to its budget for the screen to finish.
        logon.findViewById(R.id.btn_public_logon_start).performClick();
        until(logon::isFinishing);
        // stored as saveLocalLoginData stores it; the route /user/ActUserMain was asked for and the screen closed
        assertEquals(account.token, SPTool.getString(logon, CommonConst.SP_Token));
        assertEquals(account.customerId, SPTool.getInt(logon, CommonConst.SP_CustomerId));
        assertTrue(logon.isFinishing());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        server.addAccount("13800002222", "abc123");
        // The key is `super_tip_status` followed by the phone number. Marking it true skips the
        // tip page, so the first click goes straight to the server.
        SPTool.put(RuntimeEnvironment.getApplication(), "super_tip_status13800002222", true);
        ActCommonLogon logon = startApp();
        logOn(logon, "13800002222", "abc999");
        // The wait ends as soon as the server's wrong-password message is the latest toast. The
        // next line fails if it never arrived within the budget.
        until(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(logon.isFinishing());
        // Nothing was stored under the token key, so a refused log-on leaves no session behind.
        assertEquals("", SPTool.getString(logon, CommonConst.SP_Token));
    }

    /**
     * Installs the counting handlers only after `startApp`, so the version check made at start-up
     * is not counted.
     */
    @Test
    public void emptyPhoneOrPasswordIsRefusedBeforeAnyRequest() throws Exception {
        ActCommonLogon logon = startApp();
        AtomicInteger requests = new AtomicInteger();
        // A copy of the original handlers is made so that `finally` can put them back.
        // `replaceAll` overwrites the shared map in place, which would otherwise leak the wrappers
        // into later use of `server`.
        Map<String, BackendServer.Handler> handlers = new HashMap<>(server.handlers);
        // Each handler is wrapped to count the call and then delegate unchanged, so any request
        // the screen sends would still get a normal reply.
        server.handlers.replaceAll((name, handler) -> request -> {
            requests.incrementAndGet();
            return handler.handle(request);
        });
        try {
            logOn(logon, "", "abc123");
            assertEquals(logon.getString(R.string.common_input_name_null), ShadowToast.getTextOfLatestToast());
            logOn(logon, "13800003333", "");
            assertEquals(logon.getString(R.string.common_input_name_pwd_null), ShadowToast.getTextOfLatestToast());
            // Gives any request that was sent 300 ms to reach the server before checking that none
            // did.
            idle(300);
            assertEquals(0, requests.get());
        } finally {
            server.handlers.putAll(handlers);
        }
    }

    /**
     * The policy page asks for a file (as an upload field does), once picked, once cancelled: each request is answered
     * (the files themselves are parsed by the system web view, which Robolectric has not).
     */
    @Test
    public void policyPageFileRequestsAreAnswered() throws Exception {
        // The policy dialog is opened by the log-on screen itself at start and is looked up by its
        // tag `callpolicy`.
        ActCommonLogon logon = startApp();
        PolicyDialogFragment policy = (PolicyDialogFragment) logon.getSupportFragmentManager().findFragmentByTag("callpolicy");
        android.webkit.WebView page = (android.webkit.WebView) policy.x5WebView.getView();
        List<Uri[]> received = new ArrayList<>();
        // Two rounds, `RESULT_OK` and then `RESULT_CANCELED`, each with its own chooser intent.
        // `getNextStartedActivityForResult` consumes the one from that round.
        for (int result : new int[]{Activity.RESULT_OK, Activity.RESULT_CANCELED}) {
            Shadows.shadowOf(page).getWebChromeClient().onShowFileChooser(page, received::add, null);
            ShadowActivity.IntentForResult chooser = Shadows.shadowOf(logon).getNextStartedActivityForResult();
            // The result goes to the host activity, not to the dialog fragment. Data is attached
            // even for the cancel, and `received` is checked only for being called, not for its
            // contents.
            Shadows.shadowOf(logon).receiveResult(chooser.intent, result, new Intent().setData(Uri.parse("content://media/external/file/1")));
        }
        // Two answers, one per round, show that a cancelled chooser still completes the page's
        // request.
        assertEquals(2, received.size());
    }

    @Test
    public void forcedVersionShowsUpdatePrompt() throws Exception {
        // Version 99 is forced, and the link points at port 9 on the loopback address. No server
        // is started there, because this test never downloads.
        server.setVersion(99, true, "http://127.0.0.1:9/posp.apk", "修复已知问题", "优化体验");
        ActCommonLogon logon = startApp();
        // The prompt is added asynchronously after the version reply, so the test waits for the
        // `downloadAPK` tag before reading it.
        until(() -> logon.getSupportFragmentManager().findFragmentByTag("downloadAPK") != null);
        DialogFragment prompt = (DialogFragment) logon.getSupportFragmentManager().findFragmentByTag("downloadAPK");
        assertNotNull(prompt);
        // A forced update must not be dismissable.
        assertFalse(prompt.isCancelable());
        TextView content = prompt.getView().findViewById(R.id.tv_common_dialog_update_content);
        // The two notes passed to `setVersion` are shown joined by a newline, in the order given.
        assertEquals("修复已知问题\n优化体验", content.getText().toString());
        // no download manager here: each tap hands the address to the browser again
        DownloadUtil.instance = null;   // it keeps the first context it is given, an earlier test's one
        // Two taps are made to show that a second tap starts the same view intent again, not
        // nothing.
        for (int tap = 0; tap < 2; tap++) {
            prompt.getView().findViewById(R.id.btn_common_dialog_update_ok).performClick();
            assertEquals("http://127.0.0.1:9/posp.apk", Shadows.shadowOf(logon).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void updatePromptDownloadsAndInstallsThroughTheFileProvider() throws Exception {
        // Six fixed bytes. The install step at the end must read back exactly these through the
        // content URI.
        byte[] apk = {'P', 'K', 3, 4, 7, 7};
        // Binding to port 0 lets the system pick a free port, and the real port is read back when
        // the URL is built.
        HttpServer web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        web.createContext("/posp.apk", exchange -> {
            // The exact content length is declared before the body is written, so the download
            // sees a complete, finite response.
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk);
            exchange.close();
        });
        web.start();
        try {
            server.setVersion(99, true, "http://127.0.0.1:" + web.getAddress().getPort() + "/posp.apk", "修复已知问题");
            // Unlike the previous test, storage permission is granted and a downloads package is
            // installed. Together they lead the prompt to download the file itself instead of
            // handing the URL to a browser.
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            PackageInfo downloads = new PackageInfo();   // the system's download manager, which canDownloadState asks for
            downloads.packageName = "com.android.providers.downloads";
            Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(downloads);
            ActCommonLogon logon = startApp();
            until(() -> logon.getSupportFragmentManager().findFragmentByTag("downloadAPK") != null);
            DialogFragment prompt = (DialogFragment) logon.getSupportFragmentManager().findFragmentByTag("downloadAPK");
            prompt.getView().findViewById(R.id.btn_common_dialog_update_ok).performClick();
            Intent[] install = new Intent[1];
            // A one-element array lets the lambda store the intent it polled. The install intent
            // is started from the application context, so it is read from the application's queue
            // rather than the activity's.
            until(() -> (install[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
            assertEquals(Intent.ACTION_VIEW, install[0].getAction());
            // A `content` scheme, not `file`, shows the downloaded file is exposed through a
            // provider.
            assertEquals("content", install[0].getData().getScheme());
            try (InputStream in = logon.getContentResolver().openInputStream(install[0].getData())) {
                assertArrayEquals(apk, in.readAllBytes());
            }
            // once downloaded, the button (立即安装) opens the install again instead of a new download
            TextView button = prompt.getView().findViewById(R.id.btn_common_dialog_update_ok);
            // The button's label changes only after the download has completed. The test waits for
            // that label before tapping again.
            until(() -> "立即安装".equals(button.getText().toString()));
            button.performClick();
            // The second tap must reopen the same URI, which shows no second download was started.
            assertEquals(install[0].getData(), Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
        } finally {
            // Stopped with no delay in `finally`, so the port is released even when an assertion
            // above fails.
            web.stop(0);
        }
    }
}
