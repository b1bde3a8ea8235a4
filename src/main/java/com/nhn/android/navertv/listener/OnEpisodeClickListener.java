/*
 * Episode list callbacks: changing the sort order, showing all episodes, and taps on an item, its
 * view or its purchase button. Only the item tap also carries the series index.
 */
package com.nhn.android.navertv.listener;

import com.nhn.android.navertv.constants.EpisodeOrderBy;
import com.nhn.android.navertv.ui.model.EpisodeProductAndContextUiModel;

public interface OnEpisodeClickListener {
    void onEpisodeOrderByClick(EpisodeOrderBy EpisodeOrderBy);

    void onShowAllEpisodeClick();

    void onEpisodeItemClick(EpisodeProductAndContextUiModel episodeProductAndContext, int seriesIndex);

    void onEpisodeItemViewClick(EpisodeProductAndContextUiModel episodeProductAndContext);

    void onEpisodeItemPurchaseClick(EpisodeProductAndContextUiModel episodeProductAndContext);
}
