/*
 * Carries a device-level verification outcome that Gson parses from JSON. The parcelize plugin
 * makes it Parcelable, so it can be put into a Bundle or Intent and passed between Android
 * components.
 */
package com.nhn.android.navertv.base.network.client.model.right

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RightVerificationResult(
        @SerializedName("deviceUsageState")
        @Expose
        val deviceUsageState: String?,
        @SerializedName("deviceUseContext")
        @Expose
        val deviceUseContext: DeviceUseContext?,
        @SerializedName("playable")
        @Expose
        val playable: Boolean,
        @SerializedName("playbackState")
        @Expose
        val playbackState: String?
) : Parcelable
