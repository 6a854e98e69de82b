// Placeholder kept on the issue-5 branch only, not the screen: ActUserMineDevice belongs to issue 8 (terminals); this empty class lets the issue-5 screens that open it compile. Delete it when that screen is in the build.
package com.yf.module_app_generaluser.ui.activity.mine;

public class ActUserMineDevice extends android.app.Activity {
}
