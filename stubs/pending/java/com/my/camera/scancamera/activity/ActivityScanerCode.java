// Placeholder (issue 10), not the screen: the scanner belongs to the terminals issue; this class only lets PayDetailsActivity (pay type 4) compile. Once the real class is in the build, tools/android-prep.sh links that one instead; then delete this file.
package com.my.camera.scancamera.activity;

import com.my.camera.scancamera.interfaces.OnRxScanerListener;

public class ActivityScanerCode extends android.app.Activity {
    public static OnRxScanerListener mScanerListener;

    public static void setScanerListener(OnRxScanerListener listener) {
        mScanerListener = listener;
    }
}
