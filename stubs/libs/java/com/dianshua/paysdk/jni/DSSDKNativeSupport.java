// Stand-in for the pay SDK's native library DSSDKNativeSupport (not served by any registry); not the vendor's scheme: sign = lower-case hex SHA-256 of the UTF-8 content, "encryption" = Base64 (standard, no line breaks) of the UTF-8 content, key = the fixed string "STAND-IN-KEY".
package com.dianshua.paysdk.jni;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

/** A server stand-in reads the body back with Base64-decode and checks it against the sign. */
public class DSSDKNativeSupport {

    private static final DSSDKNativeSupport INSTANCE = new DSSDKNativeSupport();

    public static DSSDKNativeSupport getInstance() {
        return INSTANCE;
    }

    public String getSignStr(String content) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(content.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getEncryptContent(String content) {
        return Base64.getEncoder().encodeToString(content.getBytes(StandardCharsets.UTF_8));
    }

    public String getKey() {
        return "STAND-IN-KEY";
    }
}
