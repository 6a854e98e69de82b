package com.yf.posp;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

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

    /** Runs the main looper until the network answers (they arrive on it) or the time is up. */
    public static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }
}
