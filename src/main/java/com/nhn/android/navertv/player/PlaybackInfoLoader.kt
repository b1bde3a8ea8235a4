package com.nhn.android.navertv.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * [PlaybackInfoDataSource]에서 재생 정보를 비동기로 읽어 콜백으로 전달한다.
 */

class PlaybackInfoLoader() {

    fun load(scope: CoroutineScope = GlobalScope, playbackInfoDataSource: PlaybackInfoDataSource, callback: (PlaybackInfo?) -> Unit) {
        // The callback runs on the scope's dispatcher. With the default GlobalScope, that is not
        // the main thread. It also receives null when load returns null.
        scope.launch {
            // 비동기 데이터 수집
            val result = playbackInfoDataSource.load()

            // 데이터 콜백 송신
            callback(result)
        }
    }
}
