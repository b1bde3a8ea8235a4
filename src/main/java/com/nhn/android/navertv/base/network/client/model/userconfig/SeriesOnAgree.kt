/*
 * Gson model of the seriesOnAgree JSON object: two flags mapped from keys agreeTerm and selfAuth.
 */
package com.nhn.android.navertv.base.network.client.model.userconfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SeriesOnAgree(
    @Expose
    @SerializedName("agreeTerm")
    val agreeTerm: Boolean,
    @Expose
    @SerializedName("selfAuth")
    val selfAuth: Boolean
)
