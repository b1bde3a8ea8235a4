/*
 * Reads and writes app-wide settings kept in the private APP_CONFIG preferences file: the
 * update-prompt timestamps and the version code up to which voucher info is shown. The file is
 * opened once, through the application context, when the object is first touched, and every write
 * uses apply, so it is saved asynchronously. Listeners registered here observe changes to that
 * same file.
 */
package com.nhn.android.navertv.base.preference

import android.content.SharedPreferences
import com.nhn.android.navertv.base.AppGlobal
import com.nhn.android.navertv.base.NGlobalApplication
import org.joda.time.DateTime

object AppConfigPreference {
    private const val REQUIRED_UPDATE_TIME = "requiredUpdateTime"
    private const val OPTIONAL_UPDATE_TIME = "optionalUpdateTime"

    const val VOUCHER_INFO_EXPOSURE_VERSION_CODE = "voucherInfoExposureVersionCode"

    private val preferences: SharedPreferences =
        NGlobalApplication.getContext().let { context ->
            PreferenceManager.getSharedPreference(context, PreferenceManager.APP_CONFIG)
        }

    /**
     * Falls back to the current time when nothing was stored, so a missing entry reads as just
     * now.
     */
    @JvmStatic
    fun getRequiredUpdateTimeMs(): Long =
        preferences.getLong(REQUIRED_UPDATE_TIME, DateTime.now().millis)

    @JvmStatic
    fun getOptionalUpdateTimeMs(): Long =
        preferences.getLong(OPTIONAL_UPDATE_TIME, DateTime.now().millis)

    @JvmStatic
    fun setOptionalUpdateTime(timeMs: Long) {
        preferences.edit().putLong(OPTIONAL_UPDATE_TIME, timeMs).apply()
    }

    @JvmStatic
    fun setRequiredUpdateTime(timeMs: Long) {
        preferences.edit().putLong(REQUIRED_UPDATE_TIME, timeMs).apply()
    }

    /**
     * True while the installed version code is at most the stored limit; with no stored limit the
     * default equals the current code, so the result is true. Example: limit 100 and version 101
     * give false.
     */
    @JvmStatic
    fun shouldVoucherInfoExposure() =
        AppGlobal.versionCode <= getVoucherInfoExposureVersionCode()

    fun getVoucherInfoExposureVersionCode() =
        preferences.getInt(
            VOUCHER_INFO_EXPOSURE_VERSION_CODE,
            AppGlobal.versionCode.toInt()
        )

    fun setVoucherInfoExposureVersionCode(versionCode: Int) {
        preferences.edit().putInt(VOUCHER_INFO_EXPOSURE_VERSION_CODE, versionCode).apply()
    }

    fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
