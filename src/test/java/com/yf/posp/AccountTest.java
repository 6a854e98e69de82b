/*
 * Robolectric tests that drive the account screens end to end. Each test opens a screen, types
 * into its fields, clicks its buttons and waits with idle. It then checks toasts, the next started
 * Intent, saved preferences and the server's account records. Shared helpers cover the repeated
 * steps: opening a route, filling the register form, pressing a button in a tagged dialog, logging
 * on through the API, and checking one redirect to log on.
 */
package com.yf.posp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.DefaultLogger;
import com.yf.module_app_generaluser.ui.activity.UserSplashActivity;
import com.yf.module_basetool.data.source.UserRepository;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.generaluser.mine.FragUserMineBean;
import com.yf.module_bean.main.logon.CommonLogonBean;
import com.yf.user_app_common.R;
import com.yf.user_app_common.ui.activity.ActCommonForgetPassword;
import com.yf.user_app_common.ui.activity.ActCommonMineSetting;
import com.yf.user_app_common.ui.activity.ActCommonRegister;
import com.yf.user_app_common.ui.activity.ActCommonUpdatePassword;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Register, forgotten password, change password, settings and log out, through the screens against the stand-in. */
public class AccountTest extends AppTestBase {

    /** What ARouter warns of: a route this build lacks (log on) shows up here when a screen asks for it. */
    final List<String> routerWarnings = new ArrayList<>();

    @Before
    public void recordRouter() {
        ARouter.setLogger(new DefaultLogger() {
            @Override
            public void warning(String tag, String message) {
                // Every warning is kept, not only route ones; assertSentToLogon searches their
                // joined text.
                routerWarnings.add(message);
            }
        });
    }

    @Test
    public void newPhoneRegistersAndThenLogsOn() throws Exception {
        // LOGON_TYPE 1 is the user type, the same value openSettings passes.
        ActCommonRegister register = open(ActCommonRegister.class, ARouter.getInstance().build("/common/ActCommonRegister").withInt("LOGON_TYPE", 1));
        // A null code makes fillRegister type the code the server issued for this number.
        fillRegister(register, "13800000001", null, "abc123", "abc123");
        assertTrue(ShadowToast.showedToast("注册成功"));
        assertSentToLogon();
        assertEquals("13800000001", SPTool.getString(register, "SP_LogonMobile"));
        assertEquals("13800000001", logOn("13800000001", "abc123").getCustomerInfo().mobile);
    }

    @Test
    public void wrongCodeAndMismatchedPasswordAreRefused() throws Exception {
        ActCommonRegister register = open(ActCommonRegister.class, ARouter.getInstance().build("/common/ActCommonRegister").withInt("LOGON_TYPE", 1));
        // First attempt: matching passwords but a wrong code, so only the code check can refuse
        // it.
        fillRegister(register, "13800000002", "wrong", "abc123", "abc123");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // Second attempt on the same screen: the issued code, but passwords differing in the last
        // character.
        fillRegister(register, "13800000002", null, "abc123", "abc124");
        assertEquals(register.getString(R.string.common_register_input_pwd_equals_againpwd), ShadowToast.getTextOfLatestToast());
        // Neither attempt may create the account or start any screen, log on included.
        assertNull(server.accounts.get("13800000002"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void forgottenPasswordIsResetAndOnlyTheNewOneLogsOn() throws Exception {
        // The account is seeded on the server with the old password.
        server.addAccount("13800000003", "old123");
        ActCommonForgetPassword forget = Robolectric.buildActivity(ActCommonForgetPassword.class).setup().get();
        forget.phoneEdit.setText("13800000003");
        forget.findViewById(R.id.tv_forget_get_code).performClick();
        // Waits so the code request completes before smsCodeFor is asked for the code.
        idle(1500);
        forget.codeEdit.setText(server.smsCodeFor("13800000003"));
        forget.pwdEdit.setText("new456");
        forget.againPwdEdit.setText("new456");
        forget.findViewById(R.id.btn_common_forget_ok).performClick();
        idle(1500);
        assertTrue(ShadowToast.showedToast("修改成功"));
        assertSentToLogon();
        logOn("13800000003", "new456");
        // The old password must now fail; blockingFirst in logOn surfaces the request error as a
        // RuntimeException.
        assertThrows(RuntimeException.class, () -> logOn("13800000003", "old123"));
    }

    @Test
    public void loggedOnUserChangesPasswordInSettingsAndLogsOnAgain() throws Exception {
        loggedOn("13800000004", "old123");
        ActCommonMineSetting settings = openSettings();
        settings.findViewById(R.id.rl_uptae_password).performClick();
        // The update screen is built from the Intent that settings just started, with whatever
        // extras settings put in it.
        ActCommonUpdatePassword update = Robolectric.buildActivity(ActCommonUpdatePassword.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        update.oldPwdEdit.setText("old123");
        update.newPwdEdit.setText("new456");
        update.confirmPwdEdit.setText("new456");
        update.okButton.performClick();
        idle(1500);
        assertTrue(ShadowToast.showedToast("修改成功"));
        assertTrue(settings.isFinishing() && update.isFinishing());
        assertSentToLogon();
        // Only the new password is tried here; refusing an old one is covered by the
        // forgotten-password test.
        logOn("13800000004", "new456");
    }

    @Test
    public void settingsShowVersionDialServiceAndLogOutForTheNextStartToo() throws Exception {
        loggedOn("13800000005", "abc123");
        ActCommonMineSetting settings = openSettings();
        assertEquals("v1.0", ((TextView) settings.findViewById(R.id.tv_version_name)).getText().toString());

        settings.findViewById(R.id.rl_customer_service).performClick();
        clickInDialog(settings, "callphone", R.id.tv_dialog_call_phone_ok);
        // Reads the Intent the confirm click started; ACTION_DIAL opens the dialer without placing
        // the call.
        Intent dial = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number is the telePhone400 value that openSettings put into the info extra.
        assertEquals("tel:4001234567", dial.getDataString());

        settings.findViewById(R.id.rl_out_logon).performClick();
        clickInDialog(settings, "outapp", R.id.dia_sign_out_ok);
        idle(1500);
        assertTrue(settings.isFinishing());
        assertSentToLogon();
        // Log-out must clear both sides: the saved token becomes empty and the server drops the
        // account's token.
        assertEquals("", SPTool.getString(settings, "SP_Token"));
        assertNull(server.accounts.get("13800000005").token);

        // A fresh splash start must now finish and send the user to log on, showing the log-out
        // persisted for the next launch.
        UserSplashActivity splash = Robolectric.buildActivity(UserSplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        assertSentToLogon();
    }

    /** Starts the screen of a route as ARouter does. */
    static <T extends Activity> T open(Class<T> screen, Postcard route) {
        // navigation() leaves the route's Intent on the application, where getNextStartedActivity
        // takes it. The screen is then built from that Intent, so it receives the route's extras.
        route.navigation();
        return Robolectric.buildActivity(screen, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    /** Settings as the mine tab opens them: user type, with the customer-service number. */
    static ActCommonMineSetting openSettings() {
        // Only the customer-service number is set; it travels as the Parcelable extra info.
        FragUserMineBean info = new FragUserMineBean();
        info.setTelePhone400("4001234567");
        return open(ActCommonMineSetting.class, ARouter.getInstance().build("/common/ActCommonSetting").withInt("LOGON_TYPE", 1).withParcelable("info", info));
    }

    /** Asks for a code, then registers with it (or with the given wrong code) and the two passwords. */
    static void fillRegister(ActCommonRegister register, String mobile, String code, String pwd, String againPwd) throws Exception {
        register.phoneEdit.setText(mobile);
        // The code is requested in every case; when a wrong code is given, the issued one is
        // simply not typed.
        register.findViewById(R.id.tv_register_get_code).performClick();
        idle(1500);
        register.codeEdit.setText(code == null ? server.smsCodeFor(mobile) : code);
        register.pwdEdit.setText(pwd);
        register.againPwdEdit.setText(againPwd);
        ((CheckBox) register.findViewById(R.id.checkbox_common_register_pact)).setChecked(true);
        register.findViewById(R.id.btn_common_register_ok).performClick();
        idle(1500);
    }

    /** Clicks a button of the dialog the screen shows under the tag. */
    static void clickInDialog(Activity screen, String tag, int id) throws Exception {
        // A short wait so a pending dialog show has been committed before the fragment is looked
        // up by tag.
        idle(100);
        // The casts expect a FragmentActivity and a support DialogFragment; anything else ends the
        // test with a ClassCastException.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(tag);
        dialog.getView().findViewById(id).performClick();
    }

    /** Log on was asked for: ARouter started it, or, in a build without log on, looked for its route. */
    void assertSentToLogon() {
        // Takes the next started Intent off the queue, so each call checks exactly one redirect.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null) {
            assertEquals("com.yf.user_app_common.ui.activity.ActCommonLogon", next.getComponent().getClassName());
        } else {
            // The message is all recorded warnings, so a failure shows what the router did log.
            assertTrue(routerWarnings.toString(), routerWarnings.toString().contains("/common/ActCommonLogon"));
            // Cleared so a later call in the same test needs a new warning.
            routerWarnings.clear();
        }
    }

    /** Logs on through the app's own HttpApi, as the log-on screen's UserRepository does. */
    static CommonLogonBean logOn(String mobile, String password) {
        // A separate Retrofit with Gson and RxJava2 adapters against the kpos.baseUrl system
        // property, so log on is checked without the screens.
        HttpApi api = new Retrofit.Builder().baseUrl(System.getProperty("kpos.baseUrl"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(HttpApi.class);
        // blockingFirst waits for the first result and throws if the request fails.
        return new UserRepository(RuntimeEnvironment.getApplication(), api).login(mobile, password).blockingFirst();
    }
}
