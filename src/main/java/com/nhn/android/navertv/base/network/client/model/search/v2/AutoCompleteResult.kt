/*
 * Carries autocomplete suggestions as a count plus a nullable list of strings, and wraps itself
 * for the UI.
 */
package com.nhn.android.navertv.base.network.client.model.search.v2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.Visual

/**
 * count is read from its own JSON field and is never checked against the size of results.
 */
data class AutoCompleteResult(
    @Expose @SerializedName("count") val count: Int,
    @Expose @SerializedName("results") val results: List<String>?
) : Visual<AutoCompleteResultUiModel> {

    override fun toUiModel() = AutoCompleteResultUiModel(this)
}
