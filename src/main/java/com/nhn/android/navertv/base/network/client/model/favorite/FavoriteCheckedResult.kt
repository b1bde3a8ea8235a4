/*
 * Gson fills this from a JSON object, reading its isActive key into the Boolean property active.
 */
package com.nhn.android.navertv.base.network.client.model.favorite

import com.google.gson.annotations.SerializedName

data class FavoriteCheckedResult (
    @SerializedName("isActive")
    val active : Boolean
)
