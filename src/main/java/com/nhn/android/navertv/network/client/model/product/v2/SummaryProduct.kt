/*
 * Gson-mapped product summary that also implements Visual, so it can turn itself into a
 * SummaryProductUiModel for the UI layer.
 */
package com.nhn.android.navertv.network.client.model.product.v2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.ui.model.SummaryProductUiModel
import com.nhn.android.navertv.ui.model.Visual

/**
 * Only type, seasonProductNo and meta are nullable here; viewSeq and supportVoucher are non-null
 * primitives.
 */
data class SummaryProduct(

    @SerializedName("viewSeq")
    @Expose
    val viewSeq: Int,

    @SerializedName("type")
    @Expose
    val type: String?,

    @SerializedName("supportVoucher")
    @Expose
    val supportVoucher: Boolean,

    @SerializedName("seasonProductNo")
    @Expose
    val seasonProductNo: Int?,

    @SerializedName("meta")
    @Expose
    val meta: SummaryMeta?
) : Visual<SummaryProductUiModel> {
    override fun toUiModel(): SummaryProductUiModel {
        // Passes the whole model to the UI model constructor; any field mapping happens there.
        return SummaryProductUiModel(this)
    }
}
