/*
 * Application subclass that publishes a static Context and user-agent string. In onCreate it
 * initialises login, logging, analytics, image loading, notification, DRM, download and theme
 * services in a fixed order. attachBaseContext sets the static context before onCreate runs, so
 * AceClientManager receives a non-null getContext(). DRM and Widevine init failures are logged
 * rather than thrown, so startup continues. onTerminate cancels all downloads and then releases
 * DrmManager.
 */
package com.nhn.android.navertv;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.strictmode.Violation;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig;
import com.facebook.stetho.Stetho;
import com.naver.android.nlog.NLogLevel;
import com.nhn.android.login.NLoginConfigurator;
import com.nhn.android.navertv.download.DownloadManager;
import com.nhn.android.navertv.drm.DrmInitializeException;
import com.nhn.android.navertv.drm.DrmManager;
import com.nhn.android.navertv.drm.WidevineManager;
import com.nhn.android.navertv.notification.VODNotificationManager;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.statistics.log.nelo.NeloManager;
import com.nhn.android.navertv.utils.NativeNeloReport;
import com.nhn.android.navertv.utils.NeloUtils;

import io.branch.referral.Branch;

import java.util.Locale;

public class NGlobalApplication extends MultiDexApplication {

    private static final String TAG = NGlobalApplication.class.getSimpleName();

    /**
     * Static Context to use Context in No Context variable
     */
    private static Context context;

    /**
     * Returns null until attachBaseContext has run; after that it returns the application itself,
     * not the base context passed in.
     */
    public static Context getContext() {
        return context;
    }

    private static String userAgent;

    /**
     * Null until onCreate has called initUserAgent.
     */
    public static String getUserAgent() {
        return userAgent;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // context 등록
        NGlobalApplication.context = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        initUserAgent();
        initNLoginConfig();
        // NLogger is initialised before initDrmManager and initWidevineManager, whose failures are
        // reported through it.
        initNLogger();
        initNelo();
        initNativeNelo();
        initAceClient();
        initBranch();
        initFresco();
        // Installed after the earlier inits, so it wraps whatever default handler is in place at
        // this point.
        initDefaultExceptionHandler();
        initNotificationChannels();
        initDrmManager();
        initWidevineManager();
        initDownloadManager();
        initDarkMode();
        initStetho();
        initLeakCanary();
        initStrictMode();

        NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "info_log")
                .addBaseInfo("NGlobalApplication created")
                .build());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        // release
        DownloadManager.INSTANCE.requestDownloadAllCancel("NGlobalApplication::onTerminate");
        // Downloads are cancelled first, tagged with the calling method's name, and only then is
        // DrmManager released.
        DrmManager.INSTANCE.release();
    }

    private void initUserAgent() {
        // ex:) user_agent=NaverTV 1.8.19 (motorola Moto G (4) Android OS 7.0)
        userAgent = String.format("%s (%s %s Android OS %s)", "NaverTV 1.8.19", android.os.Build.MANUFACTURER, android.os.Build.MODEL, android.os.Build.VERSION.RELEASE);
    }

    private void initNLoginConfig() {
        NLoginConfigurator.setConfiguration(getApplicationContext(), "LOGIN_SERVICE_ID", "001", true, false);
        NLoginConfigurator.setIDPShowing(false);
    }

    /**
     * NLog 초기화함
     */
    private void initNLogger() {
        NLogger.init();
    }

    private void initNelo() {
        NeloManager.INSTANCE.init(this);
    }

    private void initNativeNelo() {
        try {
            // init runs before the setters. Any exception is swallowed, so app start-up continues,
            // but the setters after the failing call are skipped.
            NativeNeloReport.getInstance().init();

            NativeNeloReport.getInstance().setUserId(NeloUtils.getNaverUserId());

            // Android Version ex) 4.4, 5.0.1
            NativeNeloReport.getInstance().setAndroidVersion(android.os.Build.VERSION.RELEASE);
            // Product Model ex) SHV-E300S, SHW-M250L
            NativeNeloReport.getInstance().setAndroidProductModel(android.os.Build.MODEL);
            // Locale Info
            NativeNeloReport.getInstance().setAndroidLocaleRegion(Locale.getDefault().getCountry());
            NativeNeloReport.getInstance().setAndroidLocaleLanguage(Locale.getDefault().getLanguage());
        } catch (Exception ignored) {
        }
    }

    /**
     * ACE Client 초기화함
     */
    private void initAceClient() {
        AceClientManager.INSTANCE.init(getContext());
    }

    /**
     * Branch 초기화함
     */
    private void initBranch() {
        Branch.x0(this);
    }

    /**
     * Fresco 초기화함
     */
    private void initFresco() {
        // Fresco must be initialised before any drawee view is inflated, which is why this runs
        // from Application.onCreate.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setProgressiveJpegConfig(new SimpleProgressiveJpegConfig())
                .setResizeAndRotateEnabledForNetwork(true)
                .setDownsampleEnabled(true)
                .build());
    }

    /**
     * 기본 예외처리 핸들러 초기화함.
     */
    private void initDefaultExceptionHandler() {
        // set default exception handler
        final NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

        // The handler is captured before it is replaced so the new one can delegate to it. The new
        // handler first cancels all of this app's notifications, then passes the thread and
        // exception on.
        final Thread.UncaughtExceptionHandler restoredExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> {
            // getSystemService may return null; this check lets the crash still reach the previous
            // handler.
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }

            restoredExceptionHandler.uncaughtException(thread, ex);
        });
    }

    private void initStrictMode() {}

    private static void logVmViolation(Violation v) {
        NLogger.w("StrictMode", "onVmViolation", v.toString(), v);
    }

    private void initNotificationChannels() {
        VODNotificationManager.INSTANCE.initNotificationChannels(this);
    }

    private void initDrmManager() {
        try {
            // Only DrmInitializeException is caught and logged here; any other exception
            // propagates out of onCreate. initWidevineManager differs, catching every Exception.
            DrmManager.INSTANCE.init();
        } catch (DrmInitializeException dne) {
            NLogger.e(TAG, "initDrmManager()", "DrmManager init() failed.", dne);
        }
    }

    private void initWidevineManager() {
        try {
            WidevineManager.INSTANCE.init();
        } catch (Exception e) {
            NLogger.e(TAG, "initWidevineManager()", "WidevineManager init() failed.", e);
        }
    }

    private void initDownloadManager() {
        DownloadManager.INSTANCE.init();
    }

    private void initDarkMode() {
        // always night mode
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    }

    private void initStetho() {
        // The flag comes from the installed ApplicationInfo, so Stetho starts only in debuggable
        // builds.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            Stetho.initializeWithDefaults(this);
        }
    }

    private void initLeakCanary() {
        LeakCanaryConfig config = DeveloperOptions.getLeakCanaryConfig();
        // A null config from DeveloperOptions means LeakCanary is not started.
        if (config != null) {
            config.init();
        }
    }
}
