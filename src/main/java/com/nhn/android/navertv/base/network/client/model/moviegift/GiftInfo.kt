/*
 * Gson maps a gift's startDate and endDate JSON keys into nullable Joda DateTime fields.
 */
package com.nhn.android.navertv.base.network.client.model.moviegift

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class GiftInfo(
        @SerializedName("startDate")
        val startDateTime: DateTime?,
        @SerializedName("endDate")
        val endDateTime: DateTime? )
