/*
 * Reads the redirect URL from a JSON response, which may be null.
 */
package com.nhn.android.navertv.base.network.client.model.cash

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RedirectUrlResult(
    @Expose @SerializedName("redirectUrl") val redirectUrl: String?
)
