/*
 * Callbacks a continue-watching row uses to report its close and play buttons, each passing the
 * clicked row's UI model.
 */
package com.nhn.android.navertv.listener;

import com.nhn.android.navertv.network.client.model.continuewatching.ContinueWatchingItemUiModel;

public interface ContinueWatchingItemListener {

    void onCloseButtonClick(ContinueWatchingItemUiModel item);

    /**
     * 나머지 재생
     */
    void onPlayButtonClick(ContinueWatchingItemUiModel item);
}
