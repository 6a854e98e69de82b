// Placeholder kept on the issue-5 branch only, not the screen: MerchantAccountActivity belongs to the merchant certification issue (settlement account); this empty class lets the issue-5 screens that open it compile. Delete it when that screen is in the build.
package com.yf.module_app_generaluser.ui.activity.home;

public class MerchantAccountActivity extends android.app.Activity {
}
