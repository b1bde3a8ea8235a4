/*
 * Maps the isSuccess key onto success, with a totalCount returned alongside.
 */
package com.nhn.android.navertv.base.network.client.model.favorite

import com.google.gson.annotations.SerializedName

data class FavoriteUpdateResult (
    @SerializedName("isSuccess")
    val success : Boolean,
    @SerializedName("totalCount")
    val totalCount: Int
)
