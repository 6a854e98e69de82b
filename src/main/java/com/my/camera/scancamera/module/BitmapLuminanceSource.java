/*
 * Wraps an Android Bitmap as a ZXing luminance source. The constructor copies every pixel once
 * into a byte array; getMatrix hands out that array and getRow copies one row of it.
 */
package com.my.camera.scancamera.module;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

public class BitmapLuminanceSource extends LuminanceSource {

    public byte[] bitmapPixels;

    public BitmapLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());

        int[] data = new int[bitmap.getWidth() * bitmap.getHeight()];
        this.bitmapPixels = new byte[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(data, 0, getWidth(), 0, 0, getWidth(), getHeight());

        // Each ARGB pixel is narrowed to its lowest byte (the blue channel)
        for (int i = 0; i < data.length; i++) {
            this.bitmapPixels[i] = (byte) data[i];
        }
    }

    @Override
    public byte[] getMatrix() {

        // Returns the stored array itself rather than a copy, so any change a caller makes is also
        // seen by later getRow calls.
        return bitmapPixels;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        // Row y starts at offset y times width; for example, in a 400-wide image row 3 is the 400
        // bytes starting at index 1200.
        System.arraycopy(bitmapPixels, y * getWidth(), row, 0, getWidth());
        return row;
    }
}
