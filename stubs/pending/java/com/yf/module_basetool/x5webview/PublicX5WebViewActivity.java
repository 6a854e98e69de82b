// Placeholder kept on the issue-5 branch only, not the screen: PublicX5WebViewActivity belongs to the web page screen's issue (log-on/real-name links use it too); this empty class lets the issue-5 screens that open it compile. Delete it when that screen is in the build.
package com.yf.module_basetool.x5webview;

public class PublicX5WebViewActivity extends android.app.Activity {
}
