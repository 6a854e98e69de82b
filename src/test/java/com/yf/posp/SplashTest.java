/*
 * Exercises the general-user app's start-up and two shared base tools under Robolectric. The
 * splash tests build UserSplashActivity and follow the intent it starts: on a first run a
 * three-page guide leads to the logon screen, and once the first-start flag is false the splash
 * goes there directly. The HTTP test serves fixed bytes from a local JDK HttpServer through the
 * OkHttpClient that HttpModule builds with OutLogInterceptor. The network test drives the static
 * observer registry of NetChangeObserver.NetStateReceiver with a connectivity broadcast.
 */
package com.yf.posp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertArrayEquals;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.activity.UserSplashActivity;
import com.yf.module_basetool.di.module.HttpModule;
import com.yf.module_basetool.http.interceptor.OutLogInterceptor;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.networkutil.NetChangeObserver;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public class SplashTest extends AppTestBase {

    @Test
    public void firstStartShowsGuideWhoseStartButtonLeadsToLogon() {
        UserSplashActivity splash = Robolectric.buildActivity(UserSplashActivity.class).setup().get();
        // The guide has three pages, and the start button stays GONE until the last one (index 2)
        // is current; this test relies on Robolectric giving each test empty preferences, so the
        // splash treats the run as the first.
        assertEquals(3, splash.viewPager.getAdapter().getCount());
        assertEquals(View.GONE, splash.startButton.getVisibility());
        splash.viewPager.setCurrentItem(2);
        assertEquals(View.VISIBLE, splash.startButton.getVisibility());
        splash.findViewById(R.id.btn_main_guide_start).performClick();
        assertTrue(splash.isFinishing());
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals("com.yf.user_app_common.ui.activity.ActCommonLogon", next.getComponent().getClassName());
    }

    @Test
    public void laterStartWithoutLogonGoesToLogon() {
        // Storing false under the first-start key skips the guide, so setup alone finishes the
        // splash and queues the logon intent.
        SPTool.put(RuntimeEnvironment.getApplication(), "COMMON_IS_FIRST_START_APP", false);
        UserSplashActivity splash = Robolectric.buildActivity(UserSplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals("com.yf.user_app_common.ui.activity.ActCommonLogon", next.getComponent().getClassName());
    }

    /** The app's HTTP client logs a JSON body with a lone percent sign and hands a picture on byte for byte. */
    @Test
    public void logInterceptorPassesBodiesItCannotDecode() throws Exception {
        // The server returns these bytes for both calls, and both results are compared byte for
        // byte, so any change the interceptor makes to the response body fails the test.
        byte[] picture = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 0x10, (byte) 0x80, (byte) 0xFE};
        // Port 0 lets the system choose a free port, which getAddress reads back when the URL is
        // built.
        HttpServer web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        web.createContext("/picture.jpg", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            exchange.sendResponseHeaders(200, picture.length);
            exchange.getResponseBody().write(picture);
            exchange.close();
        });
        web.start();
        try {
            // the client as HttpModule builds it with the interceptor DiBaseApplication adds
            OkHttpClient client = new HttpModule().provideOkHttpClient(new OkHttpClient.Builder(), Collections.singletonList(new OutLogInterceptor()));
            String url = "http://127.0.0.1:" + web.getAddress().getPort() + "/picture.jpg";
            assertArrayEquals(picture, client.newCall(new Request.Builder().url(url).build()).execute().body().bytes());
            // The same context answers a POST as well, so this call makes the interceptor log a
            // JSON request body holding a lone percent sign while the response bytes must still
            // come back unchanged.
            RequestBody json = RequestBody.create(MediaType.parse("application/json"), "{\"rate\":\"0.6%\"}");
            assertArrayEquals(picture, client.newCall(new Request.Builder().url(url).post(json).build()).execute().body().bytes());
        } finally {
            // Stops the server with no delay, even when an assertion has failed.
            web.stop(0);
        }
    }

    /** A screen's network observer that unregisters itself when told of a change: the others are still told. */
    @Test
    public void networkObserverMayUnregisterItselfWhenTold() {
        List<String> told = new ArrayList<>();
        NetChangeObserver leaving = new NetChangeObserver() {
            @Override
            public void onNetConnected(NetWorkTool.NetworkType networkType) {
                NetChangeObserver.NetStateReceiver.removeRegisterObserver(this);
            }

            @Override
            public void onNetDisConnect() {
                NetChangeObserver.NetStateReceiver.removeRegisterObserver(this);
            }
        };
        NetChangeObserver staying = new NetChangeObserver() {
            @Override
            public void onNetConnected(NetWorkTool.NetworkType networkType) {
                told.add("connected");
            }

            @Override
            public void onNetDisConnect() {
                told.add("disconnected");
            }
        };
        NetChangeObserver.NetStateReceiver.registerObserver(leaving);
        NetChangeObserver.NetStateReceiver.registerObserver(staying);
        try {
            // The broadcast is delivered only when the main looper is idled. The single expected
            // "connected" shows that the observer registered second was told exactly once, even
            // though the first one removed itself during the dispatch.
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(List.of("connected"), told);
        } finally {
            // The registry is static and outlives the test, so staying must be removed here;
            // leaving has already removed itself when it was told.
            NetChangeObserver.NetStateReceiver.removeRegisterObserver(staying);
        }
    }
}
