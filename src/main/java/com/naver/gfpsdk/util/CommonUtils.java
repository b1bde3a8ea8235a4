/*
 * Reads the app version, locale and last location from a Context for ad requests. Each method
 * stands alone with no shared state, and the version and location methods return null instead of
 * throwing on failure.
 */
package com.naver.gfpsdk.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import java.util.Locale;

/**
 * What the ad requests say about the app and the device: app version, locale, last known location.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** The app's versionName, or null when the package manager does not know it. */
    public static String getAppVersion(Context context) {
        try {
            // Flag 0 asks for the basic package info only, which is enough to read versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static Locale getLocale(Context context) {
        return context.getResources().getConfiguration().locale;
    }

    /** The last known location, or null without a location permission or a known location. */
    public static Location getLocation(Context context) {
        // Either fine or coarse permission is enough; with neither, the method returns null before
        // touching the location service.
        boolean fine = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarse = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!fine && !coarse) {
            return null;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return null;
        }
        try {
            Location location = null;
            // getProviders(true) lists only enabled providers, and each may hold its own cached
            // fix.
            for (String provider : locationManager.getProviders(true)) {
                Location last = locationManager.getLastKnownLocation(provider);
                // Keeps the newest fix by timestamp: a fix at time 200 replaces one at time 100,
                // and null fixes are skipped, so with no cached fix the result stays null.
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
            return location;
        } catch (SecurityException e) {
            return null;
        }
    }
}
