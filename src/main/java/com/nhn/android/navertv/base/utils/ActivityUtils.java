/*
 * Null-tolerant helpers that apply window flags, orientation and multi-window queries to an
 * Activity, skipping the call when the activity is null, finishing or destroyed.
 */
package com.nhn.android.navertv.base.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import androidx.annotation.Nullable;

/**
 * Util functions for {@link Activity}
 */
public class ActivityUtils {

    /**
     * The four flags are always added or cleared together, so keepScreenOff also removes the
     * show-when-locked and dismiss-keyguard flags that keepScreenOn set.
     */
    private static final int KEEP_SCREEN_WINDOW_FLAGS = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
            | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD;

    private ActivityUtils() {
    }

    public static boolean isInMultiWindowMode(@Nullable Activity activity) {
        // Activity.isInMultiWindowMode exists only from API 24 (N), so older devices report false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false;
        }

        if (isNotValid(activity)) {
            return false;
        }

        return activity.isInMultiWindowMode();
    }

    public static boolean isNotValid(@Nullable Activity activity) {
        return !isValid(activity);
    }

    public static boolean isValid(@Nullable Activity activity) {
        if (activity == null) {
            return false;
        }

        // A finishing or destroyed activity counts as invalid, so the helpers never touch its
        // window once teardown has begun.
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    public static void keepScreenOff(@Nullable Activity activity) {
        if (isNotValid(activity)) {
            return;
        }

        activity.getWindow().clearFlags(KEEP_SCREEN_WINDOW_FLAGS);
    }

    public static void keepScreenOn(@Nullable Activity activity) {
        if (isNotValid(activity)) {
            return;
        }

        activity.getWindow().addFlags(KEEP_SCREEN_WINDOW_FLAGS);
    }

    public static void setRequestedOrientation(@Nullable AppCompatActivity activity, int requestedOrientation) {
        // Only null is checked here, unlike the window helpers, so a finishing activity still
        // receives the orientation request.
        if (activity == null) {
            return;
        }

        activity.setRequestedOrientation(requestedOrientation);
    }

    public static void setSecure(@Nullable Activity activity, boolean secure) {
        if (isNotValid(activity)) {
            return;
        }

        // While FLAG_SECURE is set, the window content is kept out of screenshots and non-secure
        // displays.
        if (secure) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

}
