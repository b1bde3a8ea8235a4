/*
 * Gson model for a push's aps block; every property has a default, so keys absent from the JSON
 * leave null or, for mutable-content, 0.
 */
package com.nhn.android.navertv.base.push.model

import com.google.gson.annotations.SerializedName

data class Aps(@SerializedName("alert")
               var alert: Alert? = null,
               @SerializedName("mutable-content")
               var mutableContent: Int = 0,
               @SerializedName("category")
               var category: String? = null,
               @SerializedName("thread-id")
               var threadId: String? = null,
               @SerializedName("thread-name")
               var threadName: String? = null) {
}
