/*
 * Builds the strings that identify this app to the sign-in server: a user agent from package
 * metadata and build values, and a SHA-256 id over two input strings. Both methods are static and
 * keep no state.
 */
package com.navercorp.nid.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Identifies the app towards the sign-in server: a user agent, and an id made from the app's
 * client id and the device id.
 */
public final class ApplicationUtil {

    private ApplicationUtil() {
    }

    /** "packageName/versionName (Android release; model)". */
    public static String getUserAgent(Context context) {
        // Stays empty if the package lookup fails, giving for example "a.b/ (Android 13; X)".
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignore) {
        }
        return context.getPackageName() + "/" + versionName + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    /** The hex SHA-256 of the client id followed by the device id; the same pair always gives the same id. */
    public static String getUniqueApplicationId(String consumerKey, String deviceId) {
        // Null parts count as empty, so (null, "d") and ("", "d") give the same id.
        String source = (consumerKey == null ? "" : consumerKey) + (deviceId == null ? "" : deviceId);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(source.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Two lowercase hex digits per byte, so the 32-byte digest gives 64 characters;
                // %02x keeps a leading zero, e.g. byte 0x0a becomes "0a".
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Without SHA-256 the unhashed concatenation is returned as the id.
            return source;
        }
    }
}
