/*
 * Gson reads a product's number, type and nested meta block from the keys no, type and meta.
 */
package com.nhn.android.navertv.base.network.client.model.moviegift

import com.google.gson.annotations.SerializedName

data class GiftProductInfo(
        @field:SerializedName("no") val productNo : Int,
        @field:SerializedName("type") val type : String?,
        @SerializedName("meta") val giftProductMeta : GiftProductMeta?
)
