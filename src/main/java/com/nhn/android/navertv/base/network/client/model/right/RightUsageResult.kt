/*
 * Holds a right-usage response that Gson fills from the JSON keys named in each annotation. Only
 * playable is non-null; the usage state, playback state and both context objects may be null.
 */
package com.nhn.android.navertv.base.network.client.model.right

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RightUsageResult(
        @SerializedName("playable")
        @Expose
        val playable: Boolean,
        @SerializedName("usageState")
        @Expose
        val usageState: String?,

        @SerializedName("playbackState")
        @Expose
        val playbackState: String?,
        @SerializedName("deviceUseContext")
        @Expose
        val deviceUseContext: DeviceUseContext?,
        @SerializedName("rightRequestContext")
        @Expose
        val rightRequestContext: RightRequestContext?
)
