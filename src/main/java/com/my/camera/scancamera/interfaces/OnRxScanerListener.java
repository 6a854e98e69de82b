/*
 * Callback pair that a scanner screen calls once per scan, with either a decoded result or a
 * failure text.
 */
package com.my.camera.scancamera.interfaces;

import com.google.zxing.Result;

/**
 * 扫码结果回调：type 为结果来源
 */
public interface OnRxScanerListener {
    void onSuccess(String type, Result result);

    void onFail(String type, String message);
}
