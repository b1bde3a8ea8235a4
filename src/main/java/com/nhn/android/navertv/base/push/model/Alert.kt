/*
 * Gson model for a push alert's title and body, either of which may be absent.
 */
package com.nhn.android.navertv.base.push.model

import com.google.gson.annotations.SerializedName

data class Alert(
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("body")
        var body: String? = null) {
}
