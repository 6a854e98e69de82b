package stubs.host;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubs.server.BackendServer;

/**
 * Stand-in for the device's launcher: Robolectric (the host here) creates the manifest's
 * Application and starts its launcher activity, and this prints what the first screen shows.
 * The backend stand-in runs on this machine and the app is pointed at it (kpos.baseUrl) first.
 * Run it with {@code mvn -B test -Dtest=AppStart} (README); it is no test of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer();
        System.setProperty("kpos.baseUrl", server.start(0));
        System.out.println("== backend stand-in at " + System.getProperty("kpos.baseUrl"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
        print(activity.getWindow().getDecorView(), "  ");
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("== next screen: " + next.getComponent().getClassName());
        }
    }

    /** Prints the visible texts and controls of a view tree, one a line, indented by depth. */
    public static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = view.getClass().getSimpleName();
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? "#" + view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView) {
            String check = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? " [x]" : " [ ]") : "";
            System.out.println(indent + name + id + check + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView || !id.isEmpty()) {
            System.out.println(indent + name + id);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), id.isEmpty() ? indent : indent + "  ");
            }
        }
    }

    @After
    public void resetARouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }
}
