/*
 * Bridges Java callers to a native crash-reporting library that is loaded once when the class
 * loads, behind a single lazily created instance. init passes the fixed project settings and an
 * app files directory for crash dumps to nativeInitNelo. Every other public method first asks
 * isInit and only then forwards its arguments to the matching native method. Calls made before a
 * successful init are dropped, and all but generateCrash log an error naming the method and its
 * arguments.
 */
package com.nhn.android.navertv.base.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.statistics.log.NLogger;

public class NativeNeloReport {

    private static final String TAG = NativeNeloReport.class.getSimpleName();

    public static final String PROJECT_NAME = "YOUR_NELO_PROJECT_NAME";
    public static final String LOG_SOURCE = "nelo2-android";
    public static final String NELO_SERVER_ADDRESS = "log-collector.example";

    private static NativeNeloReport INSTANCE;

    /**
     * Becomes true only after nativeInitNelo returns normally and is never cleared here, so isInit
     * also consults the native state.
     */
    private boolean isInitialized = false;

    static {
        // A load failure is logged and swallowed so the class still loads. The native methods then
        // cannot run, init catches the resulting error and leaves isInitialized false, and every
        // wrapper takes its not-initialized branch.
        try {
            System.loadLibrary("NeloWrapper");
        } catch (Throwable t) {
            NLogger.e(TAG, "System.loadLibrary", "Failed to load NeloWrapper. cause : " + t, t);
        }
    }

    private native boolean nativeIsInit();

    private native void nativeClearCustomMessage();

    private native void nativeFinishNelo();

    private native void nativeGenerateCrash();

    private native void nativeInitNelo(String pName, String pVer, String hLog, String hSrc, String crashDumpFilePath);

    private native void nativePutCustomMessage(String key, String value);

    private native void nativeRemoveCustomMessage(String key);

    private native void nativeSetAndroidLocaleLanguage(String language);

    private native void nativeSetAndroidLocaleRegion(String region);

    private native void nativeSetAndroidProductModel(String model);

    private native void nativeSetAndroidVersion(String sdkVer);

    private native void nativeSetUserId(String uId);

    private NativeNeloReport() {
    }

    /**
     * Gives the directory for native crash dumps: the app's internal files directory, or "." when
     * the application context or its files directory is null, so the native call always gets a
     * non-null path.
     */
    @NonNull
    private String getCrashDumpFilePath() {

        Context context = NGlobalApplication.getContext();

        if (context == null || context.getFilesDir() == null) {
            return ".";
        }

        return context.getFilesDir().getPath();
    }

    public static NativeNeloReport getInstance() {

        if (INSTANCE == null) {
            INSTANCE = new NativeNeloReport();
        }

        return INSTANCE;
    }

    public void clearCustomMessage() {

        if (isInit()) {
            nativeClearCustomMessage();
        } else {
            NLogger.e(TAG, "clearCustomMessage", "native nelo has not been initialized. failed to call nativeClearCustomMessage()");
        }
    }

    public void finishNelo() {

        if (isInit()) {
            nativeFinishNelo();
        } else {
            NLogger.e(TAG, "finishNelo", "native nelo has not been initialized. failed to call nativeFinishNelo()");
        }
    }

    public void generateCrash() {

        // Unlike the other wrappers, a call made before initialization is ignored without any log.
        if (isInit()) {
            nativeGenerateCrash();
        }
    }

    public void init() {

        // Catching Throwable covers UnsatisfiedLinkError when the library failed to load, as well
        // as anything thrown by the native init; either way the flag stays false. Repeated calls
        // run the native init again, since nothing checks isInit first.
        try {
            nativeInitNelo(PROJECT_NAME, "1.8.19", LOG_SOURCE, NELO_SERVER_ADDRESS, getCrashDumpFilePath());
            isInitialized = true;
        } catch (Throwable t) {
            NLogger.e(TAG, "init", "Failed to initialize native nelo.", t);
        }
    }

    public boolean isInit() {

        // The Java flag is checked first and && short-circuits, so nativeIsInit is only reached
        // after nativeInitNelo has succeeded. Both sides must report initialized for a wrapper to
        // forward.
        return isInitialized && nativeIsInit();
    }

    public void putCustomMessage(String key, String value) {

        if (isInit()) {
            nativePutCustomMessage(key, value);
        } else {
            NLogger.e(TAG, "putCustomMessage", "native nelo has not been initialized. failed to call nativePutCustomMessage( key : " + key + ", value : " + value + " )");
        }
    }

    public void removeCustomMessage(String key) {

        if (isInit()) {
            nativeRemoveCustomMessage(key);
        } else {
            NLogger.e(TAG, "removeCustomMessage", "native nelo has not been initialized. failed to call nativeRemoveCustomMessage( key : " + key + " )");
        }
    }

    public void setAndroidLocaleLanguage(String language) {

        if (isInit()) {
            nativeSetAndroidLocaleLanguage(language);
        } else {
            NLogger.e(TAG, "setAndroidLocaleLanguage", "native nelo has not been initialized. failed to call nativeSetAndroidLocaleLanguage( osLanguage : " + language + " )");
        }
    }

    public void setAndroidLocaleRegion(String region) {

        if (isInit()) {
            nativeSetAndroidLocaleRegion(region);
        } else {
            NLogger.e(TAG, "setAndroidLocaleRegion", "native nelo has not been initialized. failed to call nativeSetAndroidLocaleRegion( osRegion : " + region + " )");
        }
    }

    public void setAndroidProductModel(String model) {

        if (isInit()) {
            nativeSetAndroidProductModel(model);
        } else {
            NLogger.e(TAG, "setAndroidProductModel", "native nelo has not been initialized. failed to call nativeSetAndroidProductModel( osModel : " + model + " )");
        }
    }

    public void setAndroidVersion(String sdkVer) {

        if (isInit()) {
            nativeSetAndroidVersion(sdkVer);
        } else {
            NLogger.e(TAG, "setAndroidVersion", "native nelo has not been initialized. failed to call nativeSetAndroidVersion( osVersion : " + sdkVer + " )");
        }
    }

    public void setUserId(String uId) {

        if (isInit()) {
            nativeSetUserId(uId);
        } else {
            NLogger.e(TAG, "setUserId", "native nelo has not been initialized. failed to call nativeSetUserId( userId : " + uId + " )");
        }
    }
}
