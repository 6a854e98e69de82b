// Placeholder (issue 5), not the screen: ActUserMineDevice belongs to issue 8 (terminals); this empty class only lets the issue-5 screens that open it compile. Once the real class is in the build, tools/android-prep.sh links that one instead; then delete this file.
package com.yf.module_app_generaluser.ui.activity.mine;

public class ActUserMineDevice extends android.app.Activity {
}
