/*
 * Receives play and close button clicks for a watch history item; both default to doing nothing.
 */
package com.nhn.android.navertv.base.listener

import com.nhn.android.navertv.base.network.client.model.watchhistories.WatchHistoryUiModel

interface WatchHistoryClickListener {
    fun onPlayButtonClick(item: WatchHistoryUiModel) {}
    fun onCloseButtonClick(item: WatchHistoryUiModel) {}
}
