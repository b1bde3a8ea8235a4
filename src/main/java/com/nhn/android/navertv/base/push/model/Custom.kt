/*
 * Gson model for a push's custom fields, mapping hyphenated JSON keys such as image-url and
 * issue-id to the image, action and issue values.
 */
package com.nhn.android.navertv.base.push.model

import com.google.gson.annotations.SerializedName

data class Custom(
        @SerializedName("image-url")
        var imageUrl: String? = null,
        @SerializedName("expand-image-url")
        var expandImageUrl: String? = null,
        @SerializedName("action-url")
        var actionUrl: String? = null,
        @SerializedName("issue-id")
        var issueId: String? = null) {
}
