/*
 * Holds the neighbouring episode on each side and lets callers fetch one by an Adjacency value.
 */
package com.nhn.android.navertv.base.ui.model

import com.nhn.android.navertv.base.network.client.model.episodes.Adjacency

data class EpisodeContextUiModel(
    val previous: AdjacentEpisodeUiModel?,
    val next: AdjacentEpisodeUiModel?
) {
    fun getOrNull(adjacency: Adjacency): AdjacentEpisodeUiModel? {
        // Returns null when there is no episode on the requested side.
        return when (adjacency) {
            Adjacency.PREVIOUS -> previous
            Adjacency.NEXT -> next
        }
    }

}
