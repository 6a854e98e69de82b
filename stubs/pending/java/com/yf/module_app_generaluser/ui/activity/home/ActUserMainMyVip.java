// Placeholder kept on the issue-5 branch only, not the screen: ActUserMainMyVip belongs to issue 8 (VIP); this empty class lets the issue-5 screens that open it compile. Delete it when that screen is in the build.
package com.yf.module_app_generaluser.ui.activity.home;

public class ActUserMainMyVip extends android.app.Activity {
}
