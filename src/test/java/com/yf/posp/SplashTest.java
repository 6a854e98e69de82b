package com.yf.posp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.activity.UserSplashActivity;
import com.yf.module_basetool.utils.SPTool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public class SplashTest extends AppTestBase {

    @Test
    public void firstStartShowsGuideWhoseStartButtonLeadsToLogon() {
        UserSplashActivity splash = Robolectric.buildActivity(UserSplashActivity.class).setup().get();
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
        SPTool.put(RuntimeEnvironment.getApplication(), "COMMON_IS_FIRST_START_APP", false);
        UserSplashActivity splash = Robolectric.buildActivity(UserSplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals("com.yf.user_app_common.ui.activity.ActCommonLogon", next.getComponent().getClassName());
    }
}
