/*
 * Wraps one nullable status, which must be null-checked before toUiModel is called on it.
 */
package com.nhn.android.navertv.base.network.client.model.my

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LibraryEditStatusResult(
    @Expose
    @SerializedName("status")
    val status: LibraryEditStatus?
)
