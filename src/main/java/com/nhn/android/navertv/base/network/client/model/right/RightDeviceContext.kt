/*
 * Gson-mapped right for one device type, giving its validity window, right type, screen quality
 * and extra hours past the end date. Only fields marked @Expose take part when Gson is set to
 * require that annotation.
 */
package com.nhn.android.navertv.base.network.client.model.right

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class RightDeviceContext(
    @SerializedName("rightStartDate")
    @Expose
    val rightStartDate: DateTime?,
    @SerializedName("rightEndDate")
    @Expose
    val rightEndDate: DateTime?,
    @SerializedName("deviceType")
    @Expose
    val deviceType: String?,
    @SerializedName("rightType")
    @Expose
    val rightType: String?,
    @SerializedName("screenQuality")
    @Expose
    val screenQuality: String?,
    @SerializedName("extraRightPeriodHours")
    @Expose
    val extraRightPeriodHours: Int
)
