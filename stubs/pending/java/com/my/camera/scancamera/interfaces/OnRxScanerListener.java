// Placeholder (issue 10): the scanner's listener belongs to the terminals issue; only lets PayDetailsActivity compile. Once the real one is in the build, tools/android-prep.sh links that one instead; then delete this file.
package com.my.camera.scancamera.interfaces;

import com.google.zxing.Result;

public interface OnRxScanerListener {
    void onSuccess(String type, Result result);

    void onFail(String type, String message);
}
