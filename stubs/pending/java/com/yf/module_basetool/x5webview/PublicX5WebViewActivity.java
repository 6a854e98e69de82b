// Placeholder (issue 5), not the screen: PublicX5WebViewActivity belongs to the web page screen's issue (log-on/real-name links use it too); this empty class only lets the issue-5 screens that open it compile. Once the real class is in the build, tools/android-prep.sh links that one instead; then delete this file.
package com.yf.module_basetool.x5webview;

public class PublicX5WebViewActivity extends android.app.Activity {
}
