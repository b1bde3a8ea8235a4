/*
 * Decides whether an update prompt applies: the entry must be enabled, the running app version
 * code and device API level must fall within inclusive ranges, and enough days must have passed.
 */
package com.nhn.android.navertv.base.network.client.model.config

import android.os.Build
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.AppGlobal

data class UpdateInfo(
    @SerializedName("fromAppVersionCode")
    val fromAppVersionCode: Int,
    @SerializedName("toAppVersionCode")
    val toAppVersionCode: Int,
    @SerializedName("fromAndroidApiLevel")
    val fromAndroidApiLevel: Int,
    @SerializedName("toAndroidApiLevel")
    val toAndroidApiLevel: Int,
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("periodDay")
    val periodDay: Int,
) {
    private fun inRangeAndroidApiLevel(): Boolean {
        // Both bounds are inclusive; if fromAndroidApiLevel exceeds toAndroidApiLevel the range is
        // empty and this returns false.
        return Build.VERSION.SDK_INT in fromAndroidApiLevel..toAndroidApiLevel
    }

    private fun inRangeAppVersionCode(): Boolean {
        val versionCode = AppGlobal.versionCode
        return versionCode in fromAppVersionCode..toAppVersionCode
    }

    /**
     * The check periodDay in 0..elapsedDay needs 0 <= periodDay <= elapsedDay: with periodDay 3,
     * elapsedDay 2 gives false and 3 gives true, while a negative periodDay always gives false.
     */
    fun availableUpdate(elapsedDay: Int): Boolean {
        return availableUpdate() and (periodDay in 0..elapsedDay)
    }

    private fun availableUpdate(): Boolean {
        return enable and inRangeAppVersionCode() and inRangeAndroidApiLevel()
    }
}
