/*
 * Decodes a barcode or QR code from a still Bitmap with ZXing. The image is halved, then wrapped
 * in BitmapLuminanceSource and a HybridBinarizer. It is passed to a MultiFormatReader hinted with
 * 1D product and industrial formats, QR code and Data Matrix. The method returns the decoded
 * Result or null.
 */
package com.my.camera.scancamera.tool;

import android.graphics.Bitmap;

import com.google.zxing.common.HybridBinarizer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.my.camera.scancamera.module.BitmapLuminanceSource;

import java.util.Hashtable;
import java.util.Vector;

/**
 * 识别二维码和条形码算法
 */
public class RxQrBarTool {
    /**
     * 读取一张图片中的条码或是二维码(zxing).
     * The given bitmap is recycled after being scaled down to half its size.
     *
     * @param bitmap The bitmap for analysis.
     * @return The decoded result, or null if nothing was decoded.
     */
    public static Result decodeFromPhoto(Bitmap bitmap) {

        if (bitmap != null) {
            // Integer division halves each side, so an 801x600 photo becomes 400x300, which cuts
            // the pixels to scan to about a quarter.
            Bitmap scaled = RxImageTool.zoomBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            // The caller's bitmap is recycled here, so the caller must not draw or read it after
            // this call; only the scaled copy is used from here on.
            bitmap.recycle();
            MultiFormatReader multiFormatReader = new MultiFormatReader();
            Hashtable<DecodeHintType, Object> hints = new Hashtable<>(2);

            Vector<BarcodeFormat> decodeFormats = null;
            // The list is built fresh on every call, because decodeFormats was just set to null.
            if (decodeFormats == null || decodeFormats.isEmpty()) {
                decodeFormats = new Vector<>();

                Vector<BarcodeFormat> PRODUCT_FORMATS = new Vector<>(5);
                PRODUCT_FORMATS.add(BarcodeFormat.UPC_A);
                PRODUCT_FORMATS.add(BarcodeFormat.UPC_E);
                PRODUCT_FORMATS.add(BarcodeFormat.EAN_13);
                PRODUCT_FORMATS.add(BarcodeFormat.EAN_8);

                // The capacity is the four product formats plus four more 1D formats, eight in
                // all.
                Vector<BarcodeFormat> ONE_D_FORMATS = new Vector<>(
                        PRODUCT_FORMATS.size() + 4);
                ONE_D_FORMATS.addAll(PRODUCT_FORMATS);
                ONE_D_FORMATS.add(BarcodeFormat.CODE_39);
                ONE_D_FORMATS.add(BarcodeFormat.CODE_93);
                ONE_D_FORMATS.add(BarcodeFormat.CODE_128);
                ONE_D_FORMATS.add(BarcodeFormat.ITF);

                Vector<BarcodeFormat> QR_CODE_FORMATS = new Vector<>(1);
                QR_CODE_FORMATS.add(BarcodeFormat.QR_CODE);

                Vector<BarcodeFormat> DATA_MATRIX_FORMATS = new Vector<>(1);
                DATA_MATRIX_FORMATS.add(BarcodeFormat.DATA_MATRIX);

                // 这里设置可扫描的类型，我这里选择了都支持
                decodeFormats.addAll(ONE_D_FORMATS);
                decodeFormats.addAll(QR_CODE_FORMATS);
                decodeFormats.addAll(DATA_MATRIX_FORMATS);

            }
            // Restricting POSSIBLE_FORMATS limits the reader to the ten formats gathered above.
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
            multiFormatReader.setHints(hints);
            BinaryBitmap binaryBitmap = null;
            try {
                binaryBitmap = new BinaryBitmap(new HybridBinarizer(new BitmapLuminanceSource(scaled)));
                // When no code is found, ZXing throws instead of returning null, and the catch
                // below turns that into a null result.
                Result result = multiFormatReader.decodeWithState(binaryBitmap);
                return result;

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Reached when the input bitmap was null or decoding threw.
        return null;
    }
}
