package com.naver.gfpsdk;

import android.app.Application;
import android.location.Location;
import android.webkit.WebSettings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.naver.gfpsdk.model.type.GfpBrowserAgent;
import com.naver.gfpsdk.util.CommonUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A class to set common parameters for ad requests.
 */
public class AdManager {
    /**
     * Process-wide settings for ad requests. The single instance lives in manager and is replaced
     * on every init call.
     */
    private static final String LOG_TAG = "AdManager";

    @VisibleForTesting
    static AdManager manager;

    @VisibleForTesting
    AdvertisingIdClient.Info advertisingClientInfo;
    @VisibleForTesting
    boolean isDebugMode;

    /*
     * Timeouts in milliseconds to use for ad requests.
     */
    @VisibleForTesting
    long bannerAdRequestTimeout;
    @VisibleForTesting
    long videoAdRequestTimeout;
    @VisibleForTesting
    long nativeAdRequestTimeout;
    @VisibleForTesting
    GfpBrowserAgent browserAgent;
    @VisibleForTesting
    String browserAgentScheme;

    @VisibleForTesting
    final String appVersion;
    @VisibleForTesting
    final String appName;
    @VisibleForTesting
    final Locale locale;
    @VisibleForTesting
    final Location location;
    @VisibleForTesting
    final String userAgent;

    @VisibleForTesting
    boolean isAdIdInitializing;
    @VisibleForTesting
    boolean isAdIdInitialized;
    @VisibleForTesting
    List<AdIdInitializedListener> adIdInitializedListeners = new ArrayList<>();

    interface AdIdInitializedListener {
        void onInitialized();
    }

    /**
     * Each call builds a new instance and starts a new ad id lookup. Providers are initialized
     * after manager is set, so provider setup can already call getInstance.
     */
    public static void init(@NonNull Application application,
                            @NonNull GfpSdkConfiguration sdkConfiguration) {
        manager = new AdManager(application, sdkConfiguration);

        // initializing providers
        AdProviderManager.getInstance().initialize(application, sdkConfiguration.getProviderOptionsMap());
    }

    @VisibleForTesting
    AdManager(@NonNull Application application,
              @NonNull GfpSdkConfiguration sdkConfiguration) {
        // initialize logging
        GfpLogger.logLevel = sdkConfiguration.getLogLevel();

        // initialize timeout
        bannerAdRequestTimeout = sdkConfiguration.getBannerAdRequestTimeout();
        videoAdRequestTimeout = sdkConfiguration.getVideoAdRequestTimeout();
        nativeAdRequestTimeout = sdkConfiguration.getNativeAdRequestTimeout();

        // initialize browser agent
        browserAgent = sdkConfiguration.getBrowserAgent();
        browserAgentScheme = sdkConfiguration.getBrowserAgentScheme();

        // app name and version
        appVersion = CommonUtils.getAppVersion(application);
        // loadLabel gives the manifest label, or the package name when no label is set.
        appName = application.getApplicationInfo().loadLabel(application.getPackageManager()).toString();

        // locale and location
        locale = CommonUtils.getLocale(application);
        location = CommonUtils.getLocation(application);
        userAgent = createUserAgent(application);

        // initialize ad id asynchronously
        isAdIdInitializing = true;
        isAdIdInitialized = false;
        // The ad id lookup blocks, so it runs on its own thread. Until it finishes, or if it
        // fails, getAdId returns null and isLimitAdTrackingEnabled returns false.
        new Thread(() -> {
            try {
                advertisingClientInfo = AdvertisingIdClient.getAdvertisingIdInfo(application);
            } catch (IllegalStateException | GooglePlayServicesRepairableException | IOException | GooglePlayServicesNotAvailableException e) {
                GfpLogger.e(LOG_TAG, "initialize ad id failed", e);
            } finally {
                synchronized (AdManager.this) {
                    isAdIdInitializing = false;
                    isAdIdInitialized = true;
                    for (AdIdInitializedListener adIdInitializedListener : adIdInitializedListeners) {
                        adIdInitializedListener.onInitialized();
                    }
                    // Cleared so each queued listener fires once. Listeners added after this are
                    // called directly by setAdIdInitializedListener.
                    adIdInitializedListeners.clear();
                }
            }
        }).start();
    }

    @VisibleForTesting
    String createUserAgent(@NonNull Application application) {
        String userAgent = null;
        // getDefaultUserAgent may throw on some devices. The fallback is the http.agent system
        // property, then an empty string, so the result is never null.
        try {
            userAgent = WebSettings.getDefaultUserAgent(application);
        } catch (Exception e) {
            GfpLogger.w(LOG_TAG, "Unable to get user agent.");
            try {
                userAgent = System.getProperty("http.agent", "");
            } catch (Exception e2) {
                GfpLogger.w(LOG_TAG, "Unable to get System user agent.");
            }
        }
        return userAgent == null ? "" : userAgent;
    }

    /**
     * @return the {@link AdManager} singleton object.
     */
    public static AdManager getInstance() {
        // Throws instead of returning null, so use before init fails at the call site.
        if (manager == null) {
            throw new GfpInitializationException();
        }
        return manager;
    }

    /**
     * Returns the google ad id.
     *
     * @return the google ad id.
     */
    public String getAdId() {
        if (advertisingClientInfo == null) {
            GfpLogger.e(LOG_TAG, "advertisingClientInfo is null");
            return null;
        }
        return advertisingClientInfo.getId();
    }

    /**
     * Returns the application name.
     *
     * @return the application name.
     */
    public String getAppName() {
        return appName;
    }

    /**
     * Returns the application version.
     *
     * @return the application version.
     */
    public String getAppVersion() {
        return appVersion;
    }

    /**
     * Return the timeout in milliseconds to use for banner ad requests.
     *
     * @return Return the timeout in milliseconds to use for ad requests.
     */
    public long getBannerAdRequestTimeout() {
        return bannerAdRequestTimeout;
    }

    /**
     * Returns the value of the browser agent.
     *
     * @return The value of the browser agent.
     */
    public GfpBrowserAgent getBrowserAgent() {
        return browserAgent;
    }

    public String getBrowserAgentScheme() {
        return browserAgentScheme;
    }

    /**
     * Returns the country code of the user's current locale.
     *
     * @return the country code of the user's current locale.
     */
    public String getCountry() {
        if (locale == null) {
            return null;
        }
        return locale.getCountry();
    }

    /**
     * Returns the language code of the user's current locale.
     *
     * @return the language code of the user's current locale.
     */
    public String getLanguage() {
        if (locale == null) {
            return null;
        }
        return locale.getLanguage();
    }

    /**
     * Returns the user's current location.
     *
     * @return the user's current location.
     */
    public Location getLocation() {
        return location;
    }

    /**
     * Return the timeout in milliseconds to use for native ad requests.
     *
     * @return Return the timeout in milliseconds to use for ad requests.
     */
    public long getNativeAdRequestTimeout() {
        return nativeAdRequestTimeout;
    }

    /**
     * Returns the user-agent value of the current application.
     *
     * @return the user-agent value of the current application.
     */
    public String getUserAgent() {
        return userAgent;
    }

    /**
     * Return the timeout in milliseconds to use for video ad requests.
     *
     * @return Return the timeout in milliseconds to use for ad requests.
     */
    public long getVideoAdRequestTimeout() {
        return videoAdRequestTimeout;
    }

    /**
     * Returns the current sdk version.
     *
     * @return the current sdk version.
     */
    public String getSdkVersion() {
        return "2.0.8";
    }

    /**
     * Returns the debug mode.
     *
     * @return the debug mode.
     */
    public boolean isDebugMode() {
        return isDebugMode;
    }

    /**
     * Returns the value of limit ad tracking.
     *
     * @return the value of limit ad tracking.
     */
    public boolean isLimitAdTrackingEnabled() {
        if (advertisingClientInfo == null) {
            GfpLogger.e(LOG_TAG, "advertisingClientInfo is null");
            return false;
        }
        return advertisingClientInfo.isLimitAdTrackingEnabled();
    }

    synchronized void setAdIdInitializedListener(AdIdInitializedListener listener) {
        // While the lookup runs, the listener is queued; once it is done, the listener is called
        // at once. With neither flag set, the listener is not called.
        if (isAdIdInitializing) {
            adIdInitializedListeners.add(listener);
        } else if (isAdIdInitialized) {
            listener.onInitialized();
        }
    }

    /**
     * Sets the timeout in milliseconds to use for banner ad requests.
     *
     * @param requestTimeout The timeout in milliseconds to use for ad requests.
     */
    public void setBannerAdRequestTimeout(@IntRange(from = 0) long requestTimeout) {
        // Negative values fall back to 60000 ms (60 s). Zero is kept as given.
        if (requestTimeout < 0) {
            bannerAdRequestTimeout = 60000L;
        } else {
            bannerAdRequestTimeout = requestTimeout;
        }
    }

    /**
     * Sets the timeout in milliseconds to use for native ad requests.
     *
     * @param requestTimeout The timeout in milliseconds to use for ad requests.
     */
    public void setNativeAdRequestTimeout(@IntRange(from = 0) long requestTimeout) {
        // Same rule as the banner timeout: negative becomes 60000 ms.
        if (requestTimeout < 0) {
            nativeAdRequestTimeout = 60000L;
        } else {
            nativeAdRequestTimeout = requestTimeout;
        }
    }

    /**
     * Sets the timeout in milliseconds to use for video ad requests.
     *
     * @param requestTimeout The timeout in milliseconds to use for ad requests.
     */
    public void setVideoAdRequestTimeout(@IntRange(from = 0) long requestTimeout) {
        // Same rule as the banner timeout: negative becomes 60000 ms.
        if (requestTimeout < 0) {
            videoAdRequestTimeout = 60000L;
        } else {
            videoAdRequestTimeout = requestTimeout;
        }
    }
}
