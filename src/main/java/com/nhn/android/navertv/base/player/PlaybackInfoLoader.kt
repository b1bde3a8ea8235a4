/*
 * Runs a data source's suspend load in the caller's scope and hands the resulting PlaybackInfo, or
 * null, to the callback.
 */
package com.nhn.android.navertv.base.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PlaybackInfoLoader {
    fun load(scope: CoroutineScope, playbackInfoDataSource: PlaybackInfoDataSource, callback: (playbackInfo: PlaybackInfo?) -> Unit) {
        scope.launch {
            val playbackInfo = playbackInfoDataSource.load()
            callback.invoke(playbackInfo)
        }
    }
}
