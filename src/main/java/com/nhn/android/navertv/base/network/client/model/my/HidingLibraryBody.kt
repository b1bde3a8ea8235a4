/*
 * Gson-mapped body pairing a list of view sequence numbers with one hide flag shared by the whole
 * list.
 */
package com.nhn.android.navertv.base.network.client.model.my

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HidingLibraryBody(
        @Expose
        @SerializedName("viewSeqs")
        val viewSeqs: List<Int>,

        @Expose
        @SerializedName("hide")
        val hide: Boolean
)
