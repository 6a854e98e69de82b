package com.yf.posp;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

import com.yf.module_basetool.data.source.UserRepository;
import com.yf.module_basetool.http.request.HttpApi;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import stubs.server.BackendServer;

/**
 * Base of the app's tests: the backend stand-in runs on this machine and the app is pointed at it
 * (kpos.baseUrl) before Robolectric creates the Application. ARouter keeps static state between
 * Robolectric runs in one JVM, so it is reset after each test (destroy works in debug mode only).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer();
        System.setProperty("kpos.baseUrl", server.start(0));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void resetARouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /** FileProvider keeps each authority's folders in a static cache, which would hold an earlier test's. */
    @Before
    public void resetFileProvider() throws ReflectiveOperationException {
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * An account that has logged on: made in the stand-in, logged on through the app's own HttpApi,
     * and stored by the app's UserRepository, as a log-on on the phone leaves it.
     */
    public static BackendServer.Account loggedOn(String mobile, String password) {
        BackendServer.Account account = server.addAccount(mobile, password);
        HttpApi api = new Retrofit.Builder().baseUrl(System.getProperty("kpos.baseUrl"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(HttpApi.class);
        UserRepository repository = new UserRepository(RuntimeEnvironment.getApplication(), api);
        repository.setFirstIntoApp(false);
        repository.saveLocalLoginData(repository.login(mobile, password).blockingFirst());
        return account;
    }

    /** The text of the page at this address as a web screen loads it (fails unless the server serves it). */
    public static String page(String url) throws java.io.IOException {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper until the network answers (they arrive on it) or the time is up. */
    public static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }
}
