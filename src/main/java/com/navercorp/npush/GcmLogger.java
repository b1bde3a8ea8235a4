/*
 * Static wrappers over android.util.Log that put every push-library message under the one tag
 * "NPush", at verbose, warning or error level, optionally with a throwable's stack trace.
 */
package com.navercorp.npush;

import android.util.Log;

/**
 * The push library's log lines, under one tag.
 */
public final class GcmLogger {

    private static final String TAG = "NPush";

    private GcmLogger() {
    }

    public static void verbose(String message) {
        Log.v(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
