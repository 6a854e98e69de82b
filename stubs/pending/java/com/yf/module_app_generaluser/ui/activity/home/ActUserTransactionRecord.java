// Placeholder kept on the issue-5 branch only, not the screen: ActUserTransactionRecord belongs to issue 8 (transactions); this empty class lets the issue-5 screens that open it compile. Delete it when that screen is in the build.
package com.yf.module_app_generaluser.ui.activity.home;

public class ActUserTransactionRecord extends android.app.Activity {
}
