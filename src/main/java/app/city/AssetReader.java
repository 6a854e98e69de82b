/*
 * Reads a text file from the app's assets into one string.
 */
package app.city;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetReader {
    public static String readAsset(Context context, String fileName) {
        StringBuilder Result = new StringBuilder();
        try {
            AssetManager assets = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assets.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine strips line terminators and none are added back, so all lines are
                // joined directly into one run of text.
                Result.append(line);
            }
        } catch (IOException e) {
            // A failed open or read is only printed; the text gathered so far is returned, which
            // is empty when the open itself failed.
            e.printStackTrace();
        }
        return Result.toString();
    }
}
