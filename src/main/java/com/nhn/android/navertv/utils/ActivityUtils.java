/*
 * Guards window and state operations on an Activity that may be null, finishing or destroyed, so
 * callers can pass a possibly stale reference without checking it first. isValid is the single
 * check that the other methods route through, except setRequestedOrientation, which rejects only
 * null. keepScreenOn and keepScreenOff add and clear the same combined flag mask, so they work as
 * a matched on/off pair, and setSecure toggles the secure window flag in the same way.
 */
package com.nhn.android.navertv.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class ActivityUtils {
    /**
     * Four window flags are joined with bitwise OR so that one addFlags or clearFlags call sets or
     * removes all of them together; keepScreenOff clears exactly what keepScreenOn added.
     */
    private static final int KEEP_SCREEN_WINDOW_FLAGS =
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD;

    private ActivityUtils() {
    }

    /**
     * Activity가 멀티 윈도우 모드인지 검사합니다.
     *
     * @param activity
     * @return true일 경우 멀티 윈도우 모드 진입.
     */
    public static boolean isInMultiWindowMode(@Nullable Activity activity) {
        // isInMultiWindowMode exists on Activity only from API level N, so earlier devices report
        // false instead of calling a method they lack.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false;
        }

        if (isNotValid(activity)) {
            return false;
        }

        return activity.isInMultiWindowMode();
    }

    /**
     * activity가 유효한지 검사합니다.
     *
     * @param activity
     * @return true일 경우 비정상이며 false는 정상입니다.
     */
    public static boolean isNotValid(@Nullable Activity activity) {
        return !isValid(activity);
    }

    /**
     * Activity가 유효한지 검사합니다.
     *
     * @param activity 검사할 대상
     * @return true일 경우 유효한 Activity 입니다.
     */
    public static boolean isValid(@Nullable Activity activity) {
        if (activity == null) {
            return false;
        }

        // An Activity that is finishing or already destroyed counts as invalid, so its window is
        // never touched once teardown has begun.
        return !(activity.isFinishing() || activity.isDestroyed());
    }

    /**
     * ActivityUtils.keepScreenOn()를 통해 Screen 이 실행되는 것을 제거합니다.
     *
     * @param targetActivity
     */
    public static void keepScreenOff(@Nullable Activity targetActivity) {
        if (isNotValid(targetActivity)) {
            return;
        }
        targetActivity.getWindow().clearFlags(KEEP_SCREEN_WINDOW_FLAGS);
    }

    /**
     * 화면이 켜지고 사라짐을 방지합니다.
     * 관리하지 않을 경우 사용자가 기본으로 설정한 시간 만큼 후에 화면이 꺼지게 됩니다.
     * keepScreenOff()를 콜하여 이 기능을 해제할 수 있습니다.
     *
     * @param targetActivity
     */
    public static void keepScreenOn(@Nullable Activity targetActivity) {
        if (isNotValid(targetActivity)) {
            return;
        }
        targetActivity.getWindow().addFlags(KEEP_SCREEN_WINDOW_FLAGS);
    }

    /**
     * Activity의 표시 방향을 전환합니다.
     *
     * @param activity    orientation이 변경될 Activity
     * @param orientation 변경할 orientation (ActivityInfo.SCREEN_ORIENTATION_~~~)
     */
    public static void setRequestedOrientation(@Nullable AppCompatActivity activity, int orientation) {
        // Only null is rejected here; a finishing or destroyed activity still receives the
        // orientation request.
        if (activity == null) {
            return;
        }
        activity.setRequestedOrientation(orientation);
    }

    /**
     * Activity의 Security Flag(Screen Shot 방지)를 등록하거나 제거합니다.
     *
     * @param targetActivity
     * @param isSecure
     */
    public static void setSecure(@Nullable Activity targetActivity, boolean isSecure) {
        if (isNotValid(targetActivity)) {
            return;
        }
        // true adds the secure flag and false clears it; repeating a call with the same value
        // leaves the window unchanged.
        if (isSecure) {
            targetActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            targetActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
