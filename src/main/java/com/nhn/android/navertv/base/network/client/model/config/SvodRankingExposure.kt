/*
 * Gson model with a single Boolean flag, read from the exposeYn field.
 */
package com.nhn.android.navertv.base.network.client.model.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SvodRankingExposure(
    @Expose
    @SerializedName("exposeYn")
    val exposeYn: Boolean,
)
