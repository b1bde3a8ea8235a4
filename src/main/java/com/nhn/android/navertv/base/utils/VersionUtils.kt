/*
 * Converts between dotted app version names and numeric version codes, where each part after the
 * first takes two decimal digits, and offers checks of the running Android API level. For
 * three-part names with each part below 100, appVersionNameOf gives back the name that
 * appVersionCodeOf encoded. The SDK checks read Build.VERSION.SDK_INT and keep no state.
 */
package com.nhn.android.navertv.base.utils

import android.os.Build
import androidx.annotation.ChecksSdkIntAtLeast
import kotlin.jvm.JvmStatic

object VersionUtils {

    /**
     * AppVersionName 1.1.9 -> AppVersionCode 10109
     */
    @JvmStatic
    fun appVersionCodeOf(versionName: String?): Long? {
        // Blank input and names with fewer than three dot-separated parts have no code.
        if (versionName.isNullOrBlank()) {
            return null
        }

        val versionNameToks = versionName.split(".")
        if (versionNameToks.size < MIN_VERSION_NAME_LENGTH) {
            return null
        }

        val stringBuilder = StringBuilder()
        // A part after the first is left-padded only when it has at most one character, so "1.1.9"
        // builds "1"+"01"+"09" = "10109". A part of three or more digits goes in as is, and an
        // empty part becomes "0".
        versionNameToks.forEachIndexed { index, value ->
            if (index != 0 && value.length <= 1) {
                stringBuilder.apply {
                    append(0)
                    append(value)
                }
            } else {
                stringBuilder.append(value)
            }
        }

        // Any non-digit part makes the joined string unparsable and yields null.
        return stringBuilder.toString().toLongOrNull()
    }

    /**
     * 10109 -> 1.1.9
     */
    @JvmStatic
    fun appVersionNameOf(versionCode: Long): String? {
        // Zero and negative codes have no name.
        if (versionCode <= 0) return null

        val stringBuilder = StringBuilder()
        var versionCodeString = versionCode.toString()

        // A code of seven or more digits ending in "00" loses those two digits, e.g. 1020300
        // becomes "10203" and so "1.2.3".
        if (versionCodeString.length > MIN_VERSION_CODE_LENGTH) {
            val removed = versionCodeString.substring(versionCodeString.length - 2, versionCodeString.length)
            if (removed.toInt() == 0) {
                versionCodeString = versionCodeString.substring(0, versionCodeString.length - 2)
            }
        }

        // An odd length means the first part is one digit; the rest are read in two-digit pairs.
        val versionCodeMod = versionCodeString.length.mod(2)

        // Short codes get leading zero parts: 9 gives "0.0.9", 12 gives "0.0.12" and 109 gives
        // "0.1.9".
        if (versionCodeString.length <= 2) {
            stringBuilder.apply {
                append(0)
                append(".")
                append(0)
                append(".")
            }
        } else if (versionCodeString.length <= 4) {
            stringBuilder.apply {
                append(0)
                append(".")
            }
        }

        if (versionCodeMod > 0) stringBuilder.append(versionCodeString[0])
        var index = versionCodeMod
        // Tracing 10109: the odd length emits "1", then the pairs "01" and "09" become ".1" and
        // ".9" through toInt, giving "1.1.9".
        while (index < versionCodeString.length) {
            // With an even length the loop starts at index 0, so no dot goes before the first
            // pair.
            if (index > 0) stringBuilder.append(".")
            val versionNameUnit = versionCodeString.substring(index, index + 2)
            stringBuilder.append(versionNameUnit.toInt())
            index += MIN_VERSION_NAME_UNIT_LENGTH
        }

        return stringBuilder.toString()
    }

    /**
     * Evaluated once, when the object is initialized; true only on API 24 and 25.
     */
    val isNougatVersion: Boolean = Build.VERSION.SDK_INT == Build.VERSION_CODES.N ||
            Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1

    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.O)
    fun isAPI26OrAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.R)
    fun isAPI30OrAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.TIRAMISU)
    fun isAPI33OrAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    fun isUnderAPI30(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.R

    fun isUnderAPI33(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU

    private const val MIN_VERSION_NAME_LENGTH = 3
    private const val MIN_VERSION_NAME_UNIT_LENGTH = 2
    private const val MIN_VERSION_CODE_LENGTH = 6
}
