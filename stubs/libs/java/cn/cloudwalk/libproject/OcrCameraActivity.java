// Stand-in for the CloudWalk SDK's ID-card OCR screen (not served by any registry): returns set fields and a plain picture, recognising nothing.
package cn.cloudwalk.libproject;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Finishes at once with RESULT_OK: the picture's path under FILEPATH_KEY plus the fields in
 * ocrResult ("id", "name", "address" of the front side, "validdate1", "validdate2" of the back),
 * which tests set; left empty, the fields come back null. Extra "ocr_flag": 1 front, 0 back.
 */
public class OcrCameraActivity extends Activity {

    public static final String FILEPATH_KEY = "filepath";
    public static final Bundle ocrResult = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File picture = new File(getCacheDir(), "ocr_" + getIntent().getIntExtra("ocr_flag", 1) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(plainJpeg());
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtras(ocrResult).putExtra(FILEPATH_KEY, picture.getPath()));
        finish();
    }

    /** A blank white card-sized JPEG, where the SDK would hand back its camera picture. */
    static byte[] plainJpeg() {
        Bitmap bitmap = Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
