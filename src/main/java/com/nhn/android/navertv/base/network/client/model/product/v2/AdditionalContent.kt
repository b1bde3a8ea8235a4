/*
 * Wraps a nullable liquidation sequence and a nullable summary product from a Gson response, and
 * toUiModel passes the whole object to AdditionalContentUiModel to satisfy Visual.
 */
package com.nhn.android.navertv.base.network.client.model.product.v2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.AdditionalContentUiModel
import com.nhn.android.navertv.base.ui.model.Visual

data class AdditionalContent(
    @Expose
    @SerializedName("liquidationSeq")
    val liquidationSeq: Int?,

    @Expose
    @SerializedName("product")
    val product: SummaryProduct?
) : Visual<AdditionalContentUiModel> {
    override fun toUiModel(): AdditionalContentUiModel = AdditionalContentUiModel(this)
}
