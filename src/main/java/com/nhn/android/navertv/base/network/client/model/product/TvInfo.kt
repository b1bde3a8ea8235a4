/*
 * Holds a TV product's airing state, episode counts and broadcast dates as parsed by Gson, and is
 * Parcelable so it can be passed between Android components. The two text methods read only these
 * fields and turn them into display strings, so they can be called in any order.
 */
package com.nhn.android.navertv.base.network.client.model.product

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.utils.DateTimeUtils
import com.nhn.android.navertv.base.utils.ResourceUtils

import kotlinx.parcelize.Parcelize

import org.joda.time.DateTime

@Parcelize
data class TvInfo(
    @Expose
    @SerializedName("sesnCntsSeq")
    val sesnCntsSeq: Int,

    @Expose
    @SerializedName("dssId")
    val dssId: Int,

    @Expose
    @SerializedName("broadcastingTotalCount")
    val broadcastingTotalCount: Int,

    @Expose
    @SerializedName("broadcastingFreeCount")
    val broadcastingFreeCount: Int,

    @Expose
    @SerializedName("broadcastingDate")
    val broadcastingDate: DateTime?,

    @Expose
    @SerializedName("broadcastingStartDate")
    val broadcastingStartDate: DateTime?,

    @Expose
    @SerializedName("broadcastingEndDate")
    val broadcastingEndDate: DateTime?,

    @Expose
    @SerializedName("onair")
    val isOnAir: Boolean
) : Parcelable {

    fun getOnAirDateToText(): String? {
        // A missing start date returns an empty string before the airing flag is checked, even
        // when the item is on air.
        val broadcastingStartDate = broadcastingStartDate ?: return ""
        // The end date is copied into a local so the null check below smart-casts it for
        // formatting.
        val broadcastingEndDate = broadcastingEndDate

        // On air shows only the start date; off air shows "start~end" when an end date exists, and
        // otherwise empty text.
        return if (isOnAir) {
            DateTimeUtils.formattedDot(broadcastingStartDate)
        } else if (broadcastingEndDate != null) {
            "${DateTimeUtils.formattedDot(broadcastingStartDate)}~${DateTimeUtils.formattedDot(broadcastingEndDate)}"
        } else {
            ""
        }
    }

    fun getOnAirToText(): String {
        if (!isOnAir) return ResourceUtils.getString(R.string.broadcasting_off_air)

        // A total count of zero picks the plain on-air string; any other count, for example 12, is
        // passed as the format argument of the counted on-air string.
        return if (broadcastingTotalCount == 0) {
            ResourceUtils.getString(R.string.on_air)
        } else {
            ResourceUtils.getString(R.string.broadcasting_on_air, broadcastingTotalCount)
        }
    }
}
