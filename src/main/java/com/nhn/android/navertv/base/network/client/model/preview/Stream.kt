/*
 * Gson-mapped stream description whose nested keys and videos lists are filled from the JSON, with
 * shortcuts for reading its first key.
 */
package com.nhn.android.navertv.base.network.client.model.preview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Stream {
    @Expose
    @SerializedName("enableABR")
    var enableABR: String? = null

    @Expose
    @SerializedName("keys")
    var keys: List<Key>? = null

    @Expose
    @SerializedName("source")
    var source: String? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("videos")
    var videos: List<Video>? = null

    /**
     * Only the first key is read; a null or empty keys list yields null, and secureValue reads the
     * same entry, so the two always describe one key.
     */
    val secureKey: String?
        get() = keys?.takeIf { it.isNotEmpty() }?.firstOrNull()?.name

    val secureValue: String?
        get() = keys?.takeIf { it.isNotEmpty() }?.firstOrNull()?.value
}
