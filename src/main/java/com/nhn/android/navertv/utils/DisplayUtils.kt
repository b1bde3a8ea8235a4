/*
 * Reads display size, rotation, device class and screen brightness, and writes brightness to a
 * window. Size queries go through getWindowManager, which prefers an Activity's own window
 * manager. getRealSize and getSize each fill a Point from its default display, and
 * getNavigationBarHeight subtracts their widths. Members without a Context parameter read the
 * application context from NGlobalApplication.
 */
package com.nhn.android.navertv.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.provider.Settings
import android.util.TypedValue
import android.view.Display
import android.view.Surface
import android.view.Window
import android.view.WindowManager
import com.nhn.android.navertv.NGlobalApplication
import kotlin.jvm.JvmStatic
import kotlin.math.min

object DisplayUtils {
    private const val TABLET_SMALLEST_SCREEN_WIDTH_DP = 600
    private const val DEFAULT_SCREEN_BRIGHTNESS = 127f
    /**
     * Floor applied after reading the setting, so a stored value of 5 comes back as 12.
     */
    private const val DEFAULT_SCREEN_MINIMUM_BRIGHTNESS = 12f

    // Status Bar 의 Height 크기를 반환
    @JvmStatic
    val statusBarHeight: Int
        get() {
            val resources = ResourceUtils.getResources(NGlobalApplication.getContext())
            // getIdentifier returns 0 when the platform has no such dimen, and the getter then
            // reports 0.
            val rid = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (rid > 0) {
                resources.getDimensionPixelSize(rid)
            } else 0
        }

    // DIP convert to PX
    @JvmStatic
    fun convertDpToPx(dp: Int): Int {
        // Uses system display metrics rather than a context's and truncates, so at density 2.625,
        // 10 dp gives 26.25 and returns 26.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    private fun getConfiguration(context: Context): Configuration {
        val resources = context.resources
        val configuration = resources.configuration
        return configuration
    }

    private fun getDefaultDisplay(context: Context): Display? {
        return (context.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager)?.getDisplay(Display.DEFAULT_DISPLAY)
    }

    // Device 의 Size 크기를 Point 형태로 반환
    @JvmStatic
    @SuppressLint("NewApi")
    fun getRealSize(context: Context): Point {
        // In multi-window mode the configuration's dp size, converted to pixels, is returned
        // instead of the physical display size.
        if (context is Activity && ActivityUtils.isInMultiWindowMode(context)) {
            val configuration = getConfiguration(context)
            return Point(
                convertDpToPx(configuration.screenWidthDp),
                convertDpToPx(configuration.screenHeightDp)
            )
        }

        val windowManager = getWindowManager(context)
        val point = Point()
        if (windowManager != null) {
            val display = windowManager.defaultDisplay
            display?.getRealSize(point)
        }
        // Stays (0, 0) when no window manager or display is available.
        return point
    }

    // Current Activity Rotation Ordinal 취득
    @JvmStatic
    fun getRotation(context: Context): Int {
        val display = getDefaultDisplay(context)
        // With no default display the rotation falls back to ROTATION_90, so getScreenOrientation
        // then reports landscape.
        return display?.rotation ?: Surface.ROTATION_90
    }

    // Screen Orientation 취득
    @JvmStatic
    fun getScreenOrientation(context: Context): Int {
        val rotation = getRotation(context)
        return if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
            Configuration.ORIENTATION_PORTRAIT
        } else {
            Configuration.ORIENTATION_LANDSCAPE
        }
    }

    // Screen Height 크기 취득
    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        return getSize(context).y
    }

    // Screen Short Height 크기 취득
    @JvmStatic
    fun getScreenShortenHeight(): Int {
        val context = NGlobalApplication.getContext()
        val point = getSize(context)

        // Takes the shorter side, e.g. 1080 for a 1080×2220 area whichever way the device is
        // turned.
        return min(point.x, point.y)
    }

    // Device 의 Size 크기를 Point 형태로 반환
    @JvmStatic
    @SuppressLint("NewApi")
    fun getSize(context: Context): Point {
        val windowManager = getWindowManager(context)
        val point = Point()
        if (windowManager != null) {
            val display = windowManager.defaultDisplay
            display?.getSize(point)
        }
        return point
    }

    private fun getWindowManager(context: Context): WindowManager? {
        if (context is Activity) {
            return context.windowManager
        }

        return context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
    }

    // Current Activity is Smart Phone or Tablet
    @JvmStatic
    fun isTablet(): Boolean {
        val context = NGlobalApplication.getContext()
        val configuration = getConfiguration(context)
        val dp: Int = configuration.smallestScreenWidthDp
        // smallestScreenWidthDp does not change with rotation, so a shortest side of 600 dp or
        // more counts as tablet in either orientation.
        return (dp >= TABLET_SMALLEST_SCREEN_WIDTH_DP)
    }

    @JvmStatic
    fun loadSystemBrightness(): Float {
        val context = NGlobalApplication.getContext()

        return Settings.System.getFloat(
            context.contentResolver,
            Settings.System.SCREEN_BRIGHTNESS,
            DEFAULT_SCREEN_BRIGHTNESS
        ).coerceAtLeast(
            DEFAULT_SCREEN_MINIMUM_BRIGHTNESS
        )
    }

    fun getNavigationBarHeight(context: Context): Int {
        val realPoint = getRealSize(context)
        val point = getSize(context)

        // Only widths are compared, e.g. real 2340 minus usable 2214 gives 126 px; when the sizes
        // differ only in height this yields 0.
        return realPoint.x - point.x
    }

    fun resetSystemBrightness(window: Window) {
        setBrightness(window, loadSystemBrightness())
    }

    fun setBrightness(window: Window, screenBrightness: Float) {
        // Any failure while applying the attributes is swallowed, leaving the window's brightness
        // as it was.
        try {
            val attr = window.attributes
            attr.screenBrightness = screenBrightness
            window.attributes = attr
        } catch (ignore: Throwable) { }
    }
}
