/*
 * Gson-mapped entry for one library group: numeric group and view sequence ids, raw status and
 * title strings, display and audit timestamps, availability flags, and optional rights and product
 * summaries.
 */
package com.nhn.android.navertv.base.network.client.model.my

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.product.v2.SummaryProduct
import com.nhn.android.navertv.base.network.client.model.right.RightContext
import org.joda.time.DateTime

/**
 * Only libraryGroupSeq, viewSeq and nothingAvailable are non-null. The four Ymdt keys map to Joda
 * DateTime properties, which Gson cannot parse without a registered type adapter.
 */
data class LibraryGroup(
    @Expose
    @SerializedName("libraryGroupSeq")
    val libraryGroupSeq: Int,

    @Expose
    @SerializedName("viewSeq")
    val viewSeq: Int,

    @Expose
    @SerializedName("status")
    val status: String?,

    @Expose
    @SerializedName("title")
    val title: String?,

    @Expose
    @SerializedName("wrapped")
    val wrapped: Boolean?,

    @Expose
    @SerializedName("displayStartYmdt")
    val displayStartDateTime: DateTime?,

    @Expose
    @SerializedName("displayEndYmdt")
    val displayEndDateTime: DateTime?,

    @Expose
    @SerializedName("createYmdt")
    val createDateTime: DateTime?,

    @Expose
    @SerializedName("updateYmdt")
    val updateDateTime: DateTime?,

    @Expose
    @SerializedName("nothingAvailable")
    val nothingAvailable: Boolean,

    @Expose
    @SerializedName("rightContext")
    val rightContext: RightContext?,

    @Expose
    @SerializedName("product")
    val product: SummaryProduct?
)
