/*
 * Holds one right entry for one device type, mapped from JSON by Gson through the @SerializedName
 * keys and made Parcelable by Parcelize.
 */
package com.nhn.android.navertv.base.network.client.model.product.v2

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Right picks entries whose deviceType maps to MOBILE and whose rightType is DOWNLOAD or
 * STREAMING; the three text fields may be null, and rightPeriodHour is in hours.
 */
@Parcelize
data class RightDevice (
    @Expose
    @SerializedName("deviceType")
    val deviceType: String?,

    @Expose
    @SerializedName("rightType")
    val rightType: String?,

    @Expose
    @SerializedName("screenQuality")
    val screenQuality: String?,

    @Expose
    @SerializedName("rightPeriodHour")
    val rightPeriodHour: Int
) : Parcelable
