/*
 * Holds only the video type string that Gson reads from the videoType key.
 */
package com.nhn.android.navertv.base.network.client.model.product.v2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Media(
    @SerializedName("videoType")
    @Expose
    val videoType: String?,
)
