/*
 * Parameter for groups rather than single views: libraryGroupSeqs plus one hide flag shared by
 * every listed group.
 */
package com.nhn.android.navertv.base.network.client.model.my

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LibraryGroupEditParam(
        @Expose
        @SerializedName("libraryGroupSeqs")
        val libraryGroupSeqs: List<Int>,

        @Expose
        @SerializedName("hide")
        val hide: Boolean
)
