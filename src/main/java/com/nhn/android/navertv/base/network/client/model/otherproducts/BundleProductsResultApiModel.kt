/*
 * Gson model for a response holding two optional product lists, the actor's other products and
 * related products, with toUiModel handing the whole object to BundleProductsResultUiModel.
 */
package com.nhn.android.navertv.base.network.client.model.otherproducts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.Visual

data class BundleProductsResultApiModel(
    @SerializedName("actorOtherProductList")
    @Expose
    val actorOtherProductList: BundleProductListApiModel?,

    @SerializedName("relatedProductList")
    @Expose
    val relatedProductList: BundleProductListApiModel?,
) : Visual<BundleProductsResultUiModel> {
    override fun toUiModel() = BundleProductsResultUiModel(this)
}
