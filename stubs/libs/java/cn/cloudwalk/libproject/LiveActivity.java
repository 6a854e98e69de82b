// Stand-in for the CloudWalk SDK's face liveness screen (not served by any registry): passes without a check and leaves a plain face picture.
package cn.cloudwalk.libproject;

import android.app.Activity;
import android.os.Bundle;

/** Finishes at once, leaving a blank JPEG in Bulider.bestFaceData where the SDK leaves the best face. */
public class LiveActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bulider.bestFaceData = OcrCameraActivity.plainJpeg();
        finish();
    }
}
