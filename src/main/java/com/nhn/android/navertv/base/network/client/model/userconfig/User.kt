/*
 * Gson model of the user object, nesting WebtoonAgree and SeriesOnAgree beside identity fields and
 * the adult flag.
 */
package com.nhn.android.navertv.base.network.client.model.userconfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Either nested agreement may be null, so callers must check it.
 */
data class User(
    @Expose
    @SerializedName("userId")
    val userId: String?,
    @Expose
    @SerializedName("userIp")
    val userIp: String?,
    @Expose
    @SerializedName("adult")
    val adult: Boolean,
    @Expose
    @SerializedName("webtoonAgree")
    val webtoonAgree: WebtoonAgree?,
    @Expose
    @SerializedName("seriesOnAgree")
    val seriesOnAgree: SeriesOnAgree?
)
