/*
 * Receives episode events keyed by episode number: checking an episode item, and showing an
 * episode's detail with its model.
 */
package com.nhn.android.navertv.base.listener

import com.nhn.android.navertv.base.network.client.model.episodes.EpisodeUiModel

interface OnEpisodeSeriesItemClickListener {
    fun onCheckEpisodeItem(episodeNumber: Int)
    fun onShowEpisodeDetail(episodeNumber: Int, item: EpisodeUiModel)
}
