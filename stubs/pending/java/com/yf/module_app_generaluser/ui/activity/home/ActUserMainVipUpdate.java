// Placeholder (issue 5), not the screen: ActUserMainVipUpdate belongs to issue 8 (VIP); this empty class only lets the issue-5 screens that open it compile. Once the real class is in the build, tools/android-prep.sh links that one instead; then delete this file.
package com.yf.module_app_generaluser.ui.activity.home;

public class ActUserMainVipUpdate extends android.app.Activity {
}
