/*
 * Static Android helpers for screen geometry, density conversion, resource lookup by name, and
 * calls that vary by API level. The screenSize array is a shared cache filled by getScreenSize.
 * Code that reads the field before that call sees zero width and height and a status bar height of
 * 50. Reflection failures are caught, so callers get a fallback value or no effect.
 */
package com.rennemex.jfpalpay_v2_ui.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class AndroidUtils {

    // width, height and status bar height in pixels
    public static int[] screenSize = {0, 0, 50};

    /**
     * Starts from -1 and returns the top edge of the view in screen coordinates.
     */
    public static float getViewScreenY(View v) {
        int[] location = new int[]{-1, -1};
        v.getLocationOnScreen(location);
        return location[1];
    }

    /**
     * Adding 0.5 rounds to the nearest pixel: at density 1.5, 15 dp gives 22.5 + 0.5 = 23.0, so
     * 23.
     */
    public static int dpToPx(Context context, float dpi) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpi * scale + 0.5F);
    }

    /**
     * Reads the field from the app's generated R$mipmap class first. If that fails, it falls back
     * to getIdentifier, which returns 0 for an unknown name. A null context gives -1.
     */
    public static int getMipmapId(Context context, String sourceIdName) {
        if (context == null) {
            return -1;
        } else {
            try {
                Class rClass = Class.forName(context.getPackageName() + ".R$mipmap");
                Field field = rClass.getField(sourceIdName);
                return field.getInt(null);
            } catch (Exception ex) {
                return context.getResources().getIdentifier(sourceIdName, "mipmap", context.getPackageName());
            }
        }
    }

    /**
     * The method name depends on the API level: "expand" up to Jelly Bean,
     * "expandNotificationsPanel" after. Any exception is swallowed, so a failure leaves the status
     * bar unchanged.
     */
    public static void expandStatusBar(Context context) {
        int currentApiVersion = Build.VERSION.SDK_INT;

        try {
            Object statusBarService = context.getSystemService("statusbar");
            Class statusBarManager = Class.forName("android.app.StatusBarManager");
            if (statusBarService != null) {
                Method expand = statusBarManager.getMethod(currentApiVersion <= Build.VERSION_CODES.JELLY_BEAN ? "expand" : "expandNotificationsPanel");
                expand.setAccessible(true);
                expand.invoke(statusBarService);
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * setBackground exists only from Jelly Bean on, so older versions use the deprecated call.
     */
    public static void setBackgroundCompat(View view, Drawable d) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(d);
        } else {
            view.setBackgroundDrawable(d);
        }

    }

    /**
     * The listener-removal method was renamed in Jelly Bean, and older devices need the old name.
     */
    public static void removeLayoutListener(ViewTreeObserver vto, ViewTreeObserver.OnGlobalLayoutListener victim) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            vto.removeOnGlobalLayoutListener(victim);
        } else {
            vto.removeGlobalOnLayoutListener(victim);
        }

    }

    public static int[] getScreenSize(Activity activity) {
        // Values are measured only while the cached width is unset, so later calls reuse them.
        if (screenSize[0] <= 0) {
            try {
                DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                // Width and height are stored before the reflection step, so they are kept even if
                // the status bar lookup fails.
                screenSize[0] = metrics.widthPixels;
                screenSize[1] = metrics.heightPixels;
                // The status bar height resource id is read by reflection from the platform's
                // internal dimen class. If that fails, the 50 px default is kept.
                Class sBCls = Class.forName("com.android.internal.R$dimen");
                Object sbObj = sBCls.newInstance();
                Field statusBarHeight = sBCls.getField("status_bar_height");
                Object idRes = statusBarHeight.get(sbObj);
                int sbId = Integer.parseInt(idRes.toString());
                screenSize[2] = activity.getResources().getDimensionPixelSize(sbId);
            } catch (Exception ex) {
                screenSize[2] = 50;
            }
        }

        // Returns the shared array itself, so a caller that writes into it changes the cache.
        return screenSize;
    }
}
