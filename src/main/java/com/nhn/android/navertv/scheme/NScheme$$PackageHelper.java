/*
 * Static accessors for NScheme's uri, used and userId fields, letting code in other packages, such
 * as CategoryDetailScheme$$Parcelable, read them and restore used and userId.
 */
package com.nhn.android.navertv.scheme;

import android.net.Uri;

public class NScheme$$PackageHelper {
    public static Uri accessNScheme$FG$uri(NScheme scheme) {
        return scheme.uri;
    }

    public static boolean accessNScheme$FG$used(NScheme scheme) {
        return scheme.used;
    }

    public static String accessNScheme$FG$userId(NScheme scheme) {
        return scheme.userId;
    }

    /**
     * Writes the field directly, bypassing setUsed, so a parcel can restore false as well as true.
     */
    public static void accessNScheme$FS$used(NScheme scheme, boolean used) {
        scheme.used = used;
    }

    public static void accessNScheme$FS$userId(NScheme scheme, String userId) {
        scheme.userId = userId;
    }
}
