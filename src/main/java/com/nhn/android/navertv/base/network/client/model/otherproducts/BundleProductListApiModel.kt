/*
 * Top-level Gson wrapper whose productList holds the bundle entries.
 */
package com.nhn.android.navertv.base.network.client.model.otherproducts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BundleProductListApiModel(
    @Expose
    @SerializedName("productList")
    val productList: List<BundleProductListItemApiModel>,
)
