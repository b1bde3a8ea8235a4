/*
 * Static, stateless queries about the running app and device: an exact package-name match and
 * build values that are read fresh on each call.
 */
package com.navercorp.nid.utils;

import android.content.Context;
import android.os.Build;

/**
 * Facts about the running app and device.
 */
public final class AppUtil {

    private static final String NAVER_APP_PACKAGE_NAME = "com.nhn.android.search";

    private AppUtil() {
    }

    /** Whether the running app is the portal's own search app. */
    public static boolean isNaverApp(Context context) {
        // A null context gives false rather than failing.
        return context != null && NAVER_APP_PACKAGE_NAME.equals(context.getPackageName());
    }

    public static String getRelease() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
