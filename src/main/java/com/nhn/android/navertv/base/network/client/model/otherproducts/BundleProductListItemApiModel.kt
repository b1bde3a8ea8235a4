/*
 * Maps one entry of a bundle list, with its display sequence, type, voucher flag, nested product
 * and prices. toUiModel passes the whole entry to BundleProductListItemUiModel, so converting the
 * nested product is left to that class.
 */
package com.nhn.android.navertv.base.network.client.model.otherproducts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.product.v2.Prices
import com.nhn.android.navertv.base.ui.model.Visual

data class BundleProductListItemApiModel(
    @Expose
    @SerializedName("viewSeq")
    val viewSeq: Int,

    @Expose
    @SerializedName("type")
    val type: String?,

    @Expose
    @SerializedName("supportVoucher")
    val supportVoucher: Boolean,

    @Expose
    @SerializedName("product")
    val product: BundleProductApiModel?,

    @Expose
    @SerializedName("prices")
    val prices: List<Prices>?,
) : Visual<BundleProductListItemUiModel> {
    override fun toUiModel(): BundleProductListItemUiModel {
        return BundleProductListItemUiModel(this)
    }
}
