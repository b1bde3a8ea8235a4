/*
 * Describes one page of a paged product list: offset and count give the page, and totalCount gives
 * the whole set.
 */
package com.nhn.android.navertv.base.network.client.model.favorite

import com.google.gson.annotations.SerializedName

data class FavoriteProductResult (
    @SerializedName("totalCount")
    val totalCount: Int,
    @SerializedName("count")
    val count: Int,
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("products")
    val productList : List<FavoriteProduct> ?
)
