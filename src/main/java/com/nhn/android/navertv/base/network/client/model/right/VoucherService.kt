/*
 * Describes one item tied to a voucher, with Gson mapping each property from the JSON key in its
 * annotation. Only itemSeq is non-null; the name, price details and voucher may be absent.
 */
package com.nhn.android.navertv.base.network.client.model.right

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.product.PriceInfo
import com.nhn.android.navertv.base.network.client.model.voucher.Voucher

data class VoucherService(
        @SerializedName("itemSeq")
        @Expose
        val itemSeq: Int,
        @SerializedName("itemName")
        @Expose
        val itemName: String?,
        @SerializedName("priceInfo")
        @Expose
        val priceInfo: PriceInfo?,
        @SerializedName("voucher")
        @Expose
        val voucher: Voucher?
)
