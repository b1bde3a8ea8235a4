/*
 * Reads screen size, rotation, orientation and tablet status from the display and window manager,
 * and reads and applies screen brightness. Size values come from WindowMetrics on API 30 and
 * above, and from the default Display on older versions. Methods with no Context argument use
 * NGlobalApplication's context. Brightness is read from the system setting and written to a
 * window's attributes.
 */
package com.nhn.android.navertv.base.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Insets
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.os.Build
import android.provider.Settings
import android.util.TypedValue
import android.view.Display
import android.view.Surface
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import com.nhn.android.navertv.base.NGlobalApplication
import kotlin.jvm.JvmStatic
import kotlin.math.min

object DisplayUtils {

    private const val DEFAULT_SCREEN_BRIGHTNESS = 127f
    private const val DEFAULT_SCREEN_MINIMUM_BRIGHTNESS = 12f
    private const val TABLET_SMALLEST_SCREEN_WIDTH_DP = 600

    @JvmStatic
    fun convertDpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    private fun getConfiguration(context: Context): Configuration {
        return context.resources.configuration
    }

    private fun getDefaultDisplay(context: Context): Display? {
        return (context.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager)?.getDisplay(
            Display.DEFAULT_DISPLAY
        )
    }

    /**
     * 단말의 Physical Resolution Size 를 반환합니다.
     * 멀티윈도우 모드의 Activity 라면 [Configuration] 의 화면 크기(dp)를 px 로 변환해 반환합니다.
     */
    @JvmStatic
    fun getRealSize(context: Context): Point {
        // For a multi-window Activity, the configuration's dp size is converted with the system
        // density and truncated to whole pixels, so it reflects the window rather than the device.
        if (context is Activity && ActivityUtils.isInMultiWindowMode(context)) {
            val configuration = getConfiguration(context)
            return Point(convertDpToPx(configuration.screenWidthDp), convertDpToPx(configuration.screenHeightDp))
        } else {
            val windowManager = getWindowManager(context)
            // On API 30 and above the current window bounds are used; older versions fill the
            // Point from Display.getRealSize, and it stays 0,0 if there is no default display.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = windowManager.currentWindowMetrics
                val bounds = windowMetrics.bounds
                Point(bounds.width(), bounds.height())
            } else {
                Point().apply {
                    windowManager.defaultDisplay?.getRealSize(this)
                }
            }
        }
    }

    @JvmStatic
    fun getRotation(context: Context): Int {
        // Falls back to ROTATION_90 when the DisplayManager or the default display is unavailable.
        return getDefaultDisplay(context)?.rotation ?: Surface.ROTATION_90
    }

    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        return getSize(context).y
    }

    /**
     * - ORIENTATION_LANDSCAPE ( 2 )
     * - ORIENTATION_PORTRAIT ( 1 )
     */
    @JvmStatic
    fun getScreenOrientation(context: Context): Int {
        return context.resources.configuration.orientation
    }

    /**
     * 단말의 가로,세로 길이중 더 짧은 길이가 반환됩니다.
     */
    @JvmStatic
    fun getScreenShortenHeight(): Int {
        // For example, 1080 by 2274 gives 1080 whichever way the device is held.
        val point = getSize(NGlobalApplication.getContext())
        return min(point.x, point.y)
    }

    @JvmStatic
    fun getSize(context: Context): Point {
        val windowManager = getWindowManager(context)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val windowInsets: WindowInsets = windowMetrics.windowInsets
            // Navigation bar and cutout insets are taken even while hidden, so the usable size
            // stays the same when the bars are shown or hidden.
            val insets: Insets = windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout()
            )
            val insetsWidth: Int = insets.right + insets.left
            val insetsHeight: Int = insets.top + insets.bottom

            val bounds = windowMetrics.bounds

            // For example, bounds of 1080 by 2400 with a 126 px bottom inset give 1080 by 2274.
            Point(bounds.width() - insetsWidth, bounds.height() - insetsHeight)
        } else {
            Point().apply {
                windowManager.defaultDisplay?.getSize(this)
            }
        }
    }

    /**
     * Status Bar 높이를 반환합니다.
     */
    @JvmStatic
    val statusBarHeight: Int
        get() {
            val resources = ResourceUtils.getResources(NGlobalApplication.getContext())
            // Finds the platform's dimension by name at run time, and returns 0 when the
            // identifier is not found.
            val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
        }

    private fun getWindowManager(context: Context): WindowManager {
        // An Activity's own window manager is used for Activity contexts, and the system service
        // is used for any other context.
        return if (context is Activity) {
            context.windowManager
        } else {
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        }
    }

    @JvmStatic
    fun isTablet(): Boolean {
        // smallestScreenWidthDp does not change with rotation, so a device reports the same result
        // in both orientations.
        return getConfiguration(NGlobalApplication.getContext()).smallestScreenWidthDp >= TABLET_SMALLEST_SCREEN_WIDTH_DP
    }


    @JvmStatic
    fun loadSystemBrightness(): Float {
        // Uses 127 when the setting is missing and raises any value below 12 up to 12; for
        // example, a stored 5 returns 12.
        return Settings.System.getFloat(
            NGlobalApplication.getContext().contentResolver,
            "screen_brightness", DEFAULT_SCREEN_BRIGHTNESS
        ).coerceAtLeast(DEFAULT_SCREEN_MINIMUM_BRIGHTNESS)
    }

    fun getNavigationBarHeight(context: Context): Int {
        // Returns the full width minus the usable width; for example, 2400 minus 2232 gives 168.
        return getRealSize(context).x - getSize(context).x
    }

    /**
     * Dividing by 255 scales the setting into the 0 to 1 range that the window's screenBrightness
     * takes.
     */
    fun resetSystemBrightness(window: Window) = setBrightness(window, loadSystemBrightness() / 255f)

    fun setBrightness(window: Window, screenBrightness: Float) {
        // The attributes are assigned back so the window applies the change, and any exception is
        // swallowed by runCatching.
        runCatching {
            val lp = window.attributes
            lp.screenBrightness = screenBrightness
            window.attributes = lp
        }
    }
}
