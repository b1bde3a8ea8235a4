/*
 * Contract for a video ad player. Callers register VideoAdPlayerCallback listeners, load an ad
 * from a URL with its VAST media file and optional non-linear info, then drive playback and read
 * progress.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.player

import com.naver.gfpsdk.NonLinearAdInfo
import com.naver.gfpsdk.neonplayer.videoadvertise.vast.VastMediaFile

/**
 * VideoAdPlayer 를 정의한다.
 */
interface VideoAdPlayer {

    fun addCallback(callback: VideoAdPlayerCallback)
    fun removeCallback(callback: VideoAdPlayerCallback)
    fun loadAd(url: String, adSystem: String, mediaFile: VastMediaFile, nonLinearAdInfo: NonLinearAdInfo?, codes: String?)
    fun stopAd()
    fun pauseAd()
    fun playAd()
    fun resumeAd()
    fun getAdProgress(): VideoProgressUpdate

    /**
     * 플레이어 상태 변화를 전달받는 콜백.
     */
    interface VideoAdPlayerCallback {
        /**
         * Every callback has an empty default body, so an implementer overrides only the events it
         * needs.
         */
        fun onEnded(){}
        fun onPlay(){}
        fun onBuffering(){}
        fun onError(){}
        fun onLoading(){}
        fun onResume(){}
        fun onStarted(){}
        fun onPause(){}
        fun onVolumeChanged(percentage: Int) {}
    }
}
