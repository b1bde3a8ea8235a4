/*
 * Gson-mapped payload for a push-consent promotion: four integer identifiers plus a message text,
 * each bound to the JSON key of the same name.
 */
package com.nhn.android.navertv.base.network.client.model.push

import com.google.gson.annotations.SerializedName

data class PushAgreePromotionInfo(

        @SerializedName("pushNoticeGroupNo")
        val pushNoticeGroupNo: Int,

        @SerializedName("pushNoticeProductNo")
        val pushNoticeProductNo: Int,

        @SerializedName("viewSeq")
        val viewSeq: Int,

        @SerializedName("contentsSeq")
        val contentsSeq: Int,

        @SerializedName("message")
        val message: String
)
