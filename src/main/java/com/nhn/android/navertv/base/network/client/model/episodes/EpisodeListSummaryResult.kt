/*
 * Carries one page of an episode list, with its offset and total count, and extracts the
 * navigation entries.
 */
package com.nhn.android.navertv.base.network.client.model.episodes

import com.google.gson.annotations.SerializedName

data class EpisodeListSummaryResult(
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("totalCount")
    val totalCount: Int,
    @SerializedName("episodes")
    val items: List<EpisodeNavigationResult?>?
) {
    /**
     * The fold keeps non-null product values in list order and skips null entries or null
     * products, so [p1, null, product=null] gives [p1]. A null list gives an empty one.
     */
    fun getEpisodeNavigationItems(): List<EpisodeNavigation> {
        return items?.let { episodes ->
            episodes
                .fold(mutableListOf<EpisodeNavigation>(), { array, episodeNavigationResult ->
                    episodeNavigationResult?.product?.let { episodeNavigation -> array.add(episodeNavigation) }
                    array
                })
        } ?: emptyList()
    }
}
