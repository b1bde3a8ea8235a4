/*
 * Wraps a single notice message that Gson reads from the message key.
 */
package com.nhn.android.navertv.base.network.client.model.product.v2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Notice(
    @SerializedName("message")
    @Expose
    val message: String?,
)
