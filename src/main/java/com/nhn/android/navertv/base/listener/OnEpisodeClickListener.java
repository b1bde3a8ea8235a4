/*
 * Callbacks for an episode list: an item click with its position, purchase and view actions on one
 * item, a change of sort order, and the show-all and view-more actions.
 */
package com.nhn.android.navertv.base.listener;

import com.nhn.android.navertv.base.constants.EpisodeOrderBy;
import com.nhn.android.navertv.base.network.client.model.episodes.EpisodeUiModel;

public interface OnEpisodeClickListener {

    void onEpisodeItemClick(EpisodeUiModel episodeUiModel, int position);

    void onEpisodeItemPurchaseClick(EpisodeUiModel episodeUiModel);

    void onEpisodeItemViewClick(EpisodeUiModel episodeUiModel);

    void onEpisodeOrderByClick(EpisodeOrderBy order);

    void onShowAllEpisodeClick();

    void onViewMoreEpisodeClick();
}
