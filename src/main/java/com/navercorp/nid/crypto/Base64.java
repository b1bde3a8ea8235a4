/*
 * Thin layer over android.util.Base64: encodeToString passes the flags through, and encodeBase64
 * fixes NO_WRAP so the output has no newline.
 */
package com.navercorp.nid.crypto;

/** Base64 as the sign-in SDK calls it, on the platform's encoder. */
public class Base64 {
    public static final int DEFAULT = android.util.Base64.DEFAULT;

    public static String encodeToString(byte[] input, int flags) {
        return android.util.Base64.encodeToString(input, flags);
    }

    /** One line, no line breaks (for signatures). */
    public static String encodeBase64(byte[] input) {
        return android.util.Base64.encodeToString(input, android.util.Base64.NO_WRAP);
    }
}
