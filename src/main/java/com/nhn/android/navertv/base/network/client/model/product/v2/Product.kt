/*
 * Models one product from the product v2 JSON, with nested meta, sell info, trailers, labels and
 * media, and turns it into a ProductUiModel for display. Unlike Prices and ProductLabel it is not
 * Parcelable, and it extends ErrorResult so it can be used wherever that type is expected.
 */
package com.nhn.android.navertv.base.network.client.model.product.v2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.ErrorResult
import com.nhn.android.navertv.base.ui.model.ProductUiModel
import com.nhn.android.navertv.base.ui.model.Visual

/**
 * Gson sets these fields by reflection, so a key missing from the JSON leaves an Int at 0, a
 * Boolean at false and an object or list at null.
 */
data class Product(
    @Expose
    @SerializedName("no")
    @Deprecated("productNo Deprecated. use viewSeq")
    val productNo: Int, //프로덕트 고유번호(DB no)
    @Expose
    @SerializedName("viewSeq")
    val viewSeq: Int, //프로덕트 고유번호(뷰 seq)
    @Expose
    @SerializedName("type")
    val type: String?,
    @Expose
    @SerializedName("meta")
    val meta: Meta?,
    @Expose
    @SerializedName("sellInfo")
    val sellInfo: SellInfo?,
    @Expose
    @SerializedName("trailers")
    val trailers: List<Trailer>?,
    @Expose
    @SerializedName("labels")
    val labels: List<ProductLabel>?,
    @Expose
    @SerializedName("media")
    val media: Media?,
    @Expose
    @SerializedName("supportVoucher")
    val supportVoucher: Boolean //바우처 사용여부
) : ErrorResult(), Visual<ProductUiModel> {
    /**
     * Each call builds a new ProductUiModel from this product.
     */
    override fun toUiModel(): ProductUiModel {
        return ProductUiModel(this)
    }
}
