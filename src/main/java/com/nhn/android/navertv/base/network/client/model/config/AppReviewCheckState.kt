/*
 * Gson model carrying the viewSeqs value as one string, defaulting to empty.
 */
package com.nhn.android.navertv.base.network.client.model.config

import com.google.gson.annotations.SerializedName

data class AppReviewCheckState(
    @SerializedName("viewSeqs")
    val viewSeqs: String = "",
)
