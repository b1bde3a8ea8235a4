/*
 * Wraps one episode's product and rights data from JSON and turns it into an EpisodeUiModel for
 * display.
 */
package com.nhn.android.navertv.base.network.client.model.episodes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.right.RightContext
import com.nhn.android.navertv.base.ui.model.Visual

/**
 * Every property may be null, so a partial response still yields an Episode.
 */
data class Episode(
    @Expose
    @SerializedName("product")
    val product: EpisodeProduct?,
    @Expose
    @SerializedName("rightContext")
    val rightContext: RightContext?,
    @Expose
    @SerializedName("usableRightContexts")
    val usableRightContexts: List<RightContext>?
) : Visual<EpisodeUiModel> {

    /**
     * Builds a fresh EpisodeUiModel from this Episode on each call.
     */
    override fun toUiModel() : EpisodeUiModel {
        return EpisodeUiModel(this)
    }
}
