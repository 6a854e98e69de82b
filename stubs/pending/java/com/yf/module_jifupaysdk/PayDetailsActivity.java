// Placeholder kept on the issue-5 branch only, not the screen: PayDetailsActivity belongs to the payment issue (pay SDK); this empty class lets the issue-5 screens that open it compile. Delete it when that screen is in the build.
package com.yf.module_jifupaysdk;

public class PayDetailsActivity extends android.app.Activity {
}
