/*
 * Gson model holding a result code, a message and a caption URL. When constructed without
 * arguments, code takes the RESPONSE_BODY_IS_NULL value.
 */
package com.nhn.android.navertv.base.network.client.model.my

import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.exception.ResponseCode

data class CaptionUrlResponse(
    @SerializedName("code") val code: Int = ResponseCode.RESPONSE_BODY_IS_NULL.code,
    @SerializedName("message") val message: String = "",
    @SerializedName("url") val url: String = ""
)
