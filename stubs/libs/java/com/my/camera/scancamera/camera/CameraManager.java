// Stand-in for the phone's camera (a device, not on this machine): the scanner takes its picture from here, and a test puts the image in front of it.
package com.my.camera.scancamera.camera;

import android.graphics.Bitmap;

public class CameraManager {

    private static final CameraManager instance = new CameraManager();

    /** What the camera sees; null when nothing is in front of it. */
    public Bitmap view;

    public static CameraManager get() {
        return instance;
    }

    /** A copy of what the camera sees, or null. */
    public Bitmap takePicture() {
        return view == null ? null : view.copy(Bitmap.Config.ARGB_8888, false);
    }
}
