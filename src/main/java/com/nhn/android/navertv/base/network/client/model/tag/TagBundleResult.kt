/*
 * Gson-parsed titled group of tags, where the title and the tag list are both nullable.
 */
package com.nhn.android.navertv.base.network.client.model.tag

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TagBundleResult(
    @Expose
    @SerializedName("title")
    val title: String?,

    @Expose
    @SerializedName("tags")
    val tags: List<Tag>?
)
