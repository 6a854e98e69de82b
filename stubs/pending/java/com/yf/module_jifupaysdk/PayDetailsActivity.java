// Placeholder (issue 5), not the screen: PayDetailsActivity belongs to the payment issue (pay SDK); this empty class only lets the issue-5 screens that open it compile. Once the real class is in the build, tools/android-prep.sh links that one instead; then delete this file.
package com.yf.module_jifupaysdk;

public class PayDetailsActivity extends android.app.Activity {
}
