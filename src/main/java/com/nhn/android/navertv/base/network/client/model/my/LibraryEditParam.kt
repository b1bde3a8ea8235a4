/*
 * Same JSON shape as HidingLibraryBody: keys viewSeqs and hide, one flag for the whole list.
 */
package com.nhn.android.navertv.base.network.client.model.my

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LibraryEditParam(
    @Expose
    @SerializedName("viewSeqs")
    val viewSeqs: List<Int>,

    @Expose
    @SerializedName("hide")
    val hide: Boolean
)
