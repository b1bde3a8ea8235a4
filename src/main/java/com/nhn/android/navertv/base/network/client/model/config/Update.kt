/*
 * Gson model grouping required and optional UpdateInfo rules with an exceptionUrl string; each
 * part is nullable.
 */
package com.nhn.android.navertv.base.network.client.model.config

import com.google.gson.annotations.SerializedName

data class Update(
    @SerializedName("required")
    val required: UpdateInfo?,
    @SerializedName("optional")
    val optional: UpdateInfo?,
    @SerializedName("exceptionUrl")
    val exceptionUrl: String?,
)
