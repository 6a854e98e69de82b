package com.my.camera.scancamera.activity;

import android.app.Activity;
import android.os.Bundle;

import com.google.zxing.Result;
import com.my.camera.scancamera.camera.CameraManager;
import com.my.camera.scancamera.interfaces.OnRxScanerListener;
import com.my.camera.scancamera.tool.RxQrBarTool;

/**
 * 扫描二维码/条形码：取相机画面识别，结果交给调用方事先设置的监听，然后关闭
 */
public class ActivityScanerCode extends Activity {

    /**
     * Set by the caller before it starts this screen; each call replaces the previous listener.
     */
    public static OnRxScanerListener mScanerListener;

    public static void setScanerListener(OnRxScanerListener scanerListener) {
        mScanerListener = scanerListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Result result = RxQrBarTool.decodeFromPhoto(CameraManager.get().takePicture());
        if (mScanerListener != null) {
            if (result != null) {
                mScanerListener.onSuccess("From to Camera", result);
                // a code was read: the pay details screen goes on to the no-card (scan-code) payment on 66
                setResult(66);
            } else {
                mScanerListener.onFail("From to Camera", "扫描失败");
            }
        }
        finish();
    }
}
