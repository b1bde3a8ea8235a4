/*
 * Application subclass that sets up process-wide services when the process starts and tears some
 * of them down on termination. attachBaseContext stores the instance in a static field, so
 * getContext() serves any caller, including the init steps, from then on. onCreate runs the init
 * steps in a fixed order, beginning with the user agent, login SDK and logging, and ends with an
 * info log. onLowMemory writes a memory snapshot to the log. DRM and Widevine setup failures are
 * logged and swallowed so startup continues.
 */
package com.nhn.android.navertv.base;

import android.app.ActivityManager;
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
import com.facebook.imagepipeline.producers.HttpUrlConnectionNetworkFetcher;
import com.facebook.imagepipeline.producers.PriorityNetworkFetcher;
import com.facebook.stetho.Stetho;
import com.naver.android.nlog.NLogLevel;
import com.navercorp.nid.login.NaverLoginSdk;
import com.nhn.android.navertv.base.download.DownloadManager;
import com.nhn.android.navertv.base.drm.DrmInitializeException;
import com.nhn.android.navertv.base.drm.DrmManager;
import com.nhn.android.navertv.base.drm.WidevineManager;
import com.nhn.android.navertv.base.notification.VODNotificationManager;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.base.statistics.log.nelo.NeloManager;
import com.nhn.android.navertv.base.utils.NativeNeloReport;

public class NGlobalApplication extends MultiDexApplication {
	private static final String TAG = "NGlobalApplication";

	/**
	 * Built once by initUserAgent during onCreate and null before that.
	 */
	private static String userAgent;
	/**
	 * Set in attachBaseContext, which runs before onCreate, so every init step and later static
	 * caller sees the application instance.
	 */
	private static Context context;

	public static Context getContext() {
		return context;
	}

	public static String getUserAgent() {
		return userAgent;
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		context = this;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		initUserAgent();
		initNLoginConfig();
		initNLogger();
		initNelo();
		initNativeNelo();
		initAceClient();
		initFresco();
		initDefaultExceptionHandler();
		initNotificationChannels();
		// Both DRM steps report failure through NLogger, which was initialised earlier in this
		// sequence.
		initDrmManager();
		initWidevineManager();
		initDownloadManager();
		initDarkMode();
		initStetho();
		initLeakCanary();
		initStrictMode();

		// Logged last, so it only appears once every init step above has returned without
		// throwing.
		NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "info_log")
				.addBaseInfo("NGlobalApplication created").build());
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		sendMemoryInfo();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		// Outstanding downloads are cancelled before the DRM manager is released.
		DownloadManager.INSTANCE.requestDownloadAllCancel("NGlobalApplication::onTerminate");
		DrmManager.INSTANCE.release();
	}

	private void initUserAgent() {
		String currentVersion = "VideoPlayer 1.9.10";
		// Example: manufacturer "Maker", model "X1" and release "13" give "VideoPlayer 1.9.10
		// (Maker X1 Android OS 13)".
		userAgent = String.format("%s (%s %s Android OS %s)",
				currentVersion, Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE);
	}

	private void initNLoginConfig() {
		NaverLoginSdk.initialize(getApplicationContext(), "SERVICE_ID_PLACEHOLDER", "001", true);
	}

	private void initNLogger() {
		NLogger.init();
	}

	private void initNelo() {
		NeloManager.INSTANCE.init();
	}

	private void initNativeNelo() {
		NativeNeloReport.getInstance().init();
	}

	private void initAceClient() {
		AceClientManager.INSTANCE.init(getContext());
	}

	private void initFresco() {
		// Wraps an HttpURLConnection-based fetcher whose timeout is 30 * 1000 = 30,000 ms; the
		// remaining arguments configure the prioritised queue.
		PriorityNetworkFetcher priorityNetworkFetcher = new PriorityNetworkFetcher<>(
				new HttpUrlConnectionNetworkFetcher(30 * 1000), true, 100, 20,
				true, 5, false, 3, 100,
				false);
		// Enables progressive JPEG rendering, downsampling, and resize/rotate for network images,
		// and routes every network load through the prioritised fetcher.
		ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
				.setProgressiveJpegConfig(new SimpleProgressiveJpegConfig())
				.setResizeAndRotateEnabledForNetwork(true)
				.setDownsampleEnabled(true)
				.setNetworkFetcher(priorityNetworkFetcher)
				.build();
		Fresco.initialize(this, config);
	}

	private void initDefaultExceptionHandler() {
		NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// The handler installed before this call is captured so crashes still reach it after
		// notifications are cleared.
		Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
			if (nm != null) {
				// Removes every notification this app posted, so none outlives the crashing
				// process.
				nm.cancelAll();
			}

			// Handing off to the earlier handler keeps the platform's normal crash handling.
			defaultUncaughtExceptionHandler.uncaughtException(t, e);
		});
	}

	private void initNotificationChannels() {
		VODNotificationManager.INSTANCE.initNotificationChannels(this);
	}

	private void initDrmManager() {
		try {
			DrmManager.INSTANCE.init();
		} catch (DrmInitializeException e) {
			// Only DrmInitializeException is caught, so any other exception from init propagates
			// out of onCreate.
			NLogger.e(TAG, "initDrmManager()", "DrmManager init() failed.", e);
		}
	}

	private void initWidevineManager() {
		try {
			WidevineManager.INSTANCE.init();
		} catch (Exception e) {
			// Unlike the DRM step, any Exception is caught here, so a Widevine failure never
			// aborts startup.
			NLogger.e(TAG, "initWidevineManager()", "WidevineManager init() failed.", e);
		}
	}

	private void initDownloadManager() {
		DownloadManager.INSTANCE.init();
	}

	private void initDarkMode() {
		// Forces night mode for the whole app regardless of the system theme.
		AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
	}

	private void initStetho() {
		// Stetho is set up only when the application flags carry FLAG_DEBUGGABLE.
		if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
			Stetho.initializeWithDefaults(this);
		}
	}

	private void initLeakCanary() {
		LeakCanaryConfig config = DeveloperOptions.getLeakCanaryConfig();
		// A null config means LeakCanary is not set up.
		if (config != null) {
			config.init();
		}
	}

	private static void logVmViolation(Violation violation) {
		NLogger.w("StrictMode", "onVmViolation", violation.toString(), violation);
	}

	private static void logFragmentViolation(androidx.fragment.app.strictmode.Violation violation) {
		// The message takes the form "message : <text> fragment : <fragment>", and the violation
		// is attached as the throwable.
		NLogger.w("FragmentStrictMode", "onViolation"
				, "message : " + violation.getMessage() + " fragment : " + violation.getFragment()
				, violation);
	}

	private void initStrictMode() {
	}

	private void sendMemoryInfo() {
		try {
			ActivityManager activityManager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
			// If the service is missing, the report is skipped after a warning.
			if (activityManager == null) {
				NLogger.w(TAG, "onLowMemory", "ActivityManager is null");
				return;
			}

			ActivityManager.MemoryInfo memoryInfo  = new ActivityManager.MemoryInfo();
			activityManager.getMemoryInfo(memoryInfo);

			NLogger.w(TAG, "onLowMemory", "MemoryInfo - availMem:" + memoryInfo.availMem
					+ ", totalMem:" + memoryInfo.totalMem
					+ ", thresHold:" + memoryInfo.threshold
					+ ", lowMemory:" + memoryInfo.lowMemory);
		} catch(Exception e) {
			// Any failure while reading memory info is logged rather than thrown, so onLowMemory
			// itself cannot crash the app.
			NLogger.e(TAG, "onLowMemory", "Throw exception: " + e);
		}
	}
}
