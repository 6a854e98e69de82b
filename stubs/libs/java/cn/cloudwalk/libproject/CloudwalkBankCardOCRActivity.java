// Stand-in for the CloudWalk SDK's bank-card OCR screen (not served by any registry): returns a set card number, recognising nothing.
package cn.cloudwalk.libproject;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Finishes at once with result code 888 and extra "cardNum" = cardNum, which tests set (null if not). */
public class CloudwalkBankCardOCRActivity extends Activity {

    public static String cardNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(888, new Intent().putExtra("cardNum", cardNum));
        finish();
    }
}
