/*
 * Property delegate for a VideoAdState. After each assignment it logs the old and new state names
 * and passes the new state to the manager's overlay layout.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.internal

import com.naver.gfpsdk.GfpLogger
import com.naver.gfpsdk.neonplayer.videoadvertise.player.VideoAdState
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class VideoStateObservable(
    initialValue: VideoAdState,
    private val adManager: AdManagerImpl
) : ObservableProperty<VideoAdState>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: VideoAdState, newValue: VideoAdState) {
        GfpLogger.d(AdManagerImpl.LOG_TAG, "change video state : " + "${oldValue.name} -> ${newValue.name}")
        // Skipped while adOverlayLayout is null.
        adManager.adOverlayLayout?.onVideoStateChanged(newValue)
    }
}
