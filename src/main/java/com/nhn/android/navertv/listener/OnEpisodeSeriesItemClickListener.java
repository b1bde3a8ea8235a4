/*
 * Series item callbacks keyed by series index: open an episode's detail, or check an episode item.
 */
package com.nhn.android.navertv.listener;

import com.nhn.android.navertv.ui.model.EpisodeProductAndContextUiModel;

public interface OnEpisodeSeriesItemClickListener {

    void onShowEpisodeDetail(int seriesIndex, EpisodeProductAndContextUiModel episodeProductAndContext);
    
    void onCheckEpisodeItem(int seriesIndex);

}
