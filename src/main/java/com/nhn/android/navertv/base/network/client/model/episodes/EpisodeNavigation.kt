/*
 * Pairs a view sequence with optional metadata for one navigation entry.
 */
package com.nhn.android.navertv.base.network.client.model.episodes

import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.EpisodeNavigationUiModel
import com.nhn.android.navertv.base.ui.model.Visual

data class EpisodeNavigation(
    @SerializedName("viewSeq")
    val viewSeq: Int,
    @SerializedName("meta")
    val meta: EpisodeNavigationMeta?
) : Visual<EpisodeNavigationUiModel> {

    /**
     * Makes a new EpisodeNavigationUiModel each time it is called.
     */
    override fun toUiModel() : EpisodeNavigationUiModel{
        return EpisodeNavigationUiModel(this)
    }
}
