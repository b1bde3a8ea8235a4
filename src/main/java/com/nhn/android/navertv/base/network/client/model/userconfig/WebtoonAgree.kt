/*
 * Gson model of the webtoonAgree object: four agreement and auth flags plus a Joda DateTime
 * withdrawal time.
 */
package com.nhn.android.navertv.base.network.client.model.userconfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Only withdrawalDate is nullable; an absent key leaves it null.
 */
data class WebtoonAgree(
    @Expose
    @SerializedName("agreeTerm")
    val agreeTerm: Boolean,
    @Expose
    @SerializedName("agree3rdTerm")
    val agree3rdTerm: Boolean,
    @Expose
    @SerializedName("adultAuth")
    val adultAuth: Boolean,
    @Expose
    @SerializedName("rejoin")
    val rejoin: Boolean,
    @Expose
    @SerializedName("withdrawalDate")
    val withdrawalDate: DateTime?
)
