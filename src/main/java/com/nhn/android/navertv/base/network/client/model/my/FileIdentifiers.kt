/*
 * Gson model pairing a user id, serialized as custId, with a list of file identifier strings.
 */
package com.nhn.android.navertv.base.network.client.model.my

import com.google.gson.annotations.SerializedName

data class FileIdentifiers(
        @SerializedName("custId") var userId: String,
        @SerializedName("fileIdentifiers") val fileIdentifiers: List<String> = listOf(),
)
