/*
 * Holds a paged list of theme bundles read from JSON, with offset, count and totalCount beside the
 * nullable themeBundleList; toUiModel hands the whole result to ThemeBundleResultUiModel, which
 * splits the list for display.
 */
package com.nhn.android.navertv.base.network.client.model.theme

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.Visual

data class ThemeBundleResult(
    @SerializedName("offset")
    @Expose
    val offset: Int,
    @SerializedName("count")
    @Expose
    val count: Int,
    @SerializedName("totalCount")
    @Expose
    val totalCount: Int,
    @SerializedName("themeBundleList")
    @Expose
    val themeBundleList: List<ThemeBundle>?,
) : Visual<ThemeBundleResultUiModel> {

    override fun toUiModel(): ThemeBundleResultUiModel {
        return ThemeBundleResultUiModel(result = this)
    }
}
