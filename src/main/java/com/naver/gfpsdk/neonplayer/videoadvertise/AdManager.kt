/*
 * The controls are plain calls with no return value. clickVideoAd takes nullable tracking URLs and
 * a nullable landing URL, so either may be absent.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise

/**
 * Controls one loaded ad: playback, its overlay UI and clicks; events and errors go to the
 * listeners added through [BaseManager].
 */
interface AdManager : BaseManager {
    fun start()

    fun pause()

    fun resume()

    fun stop()

    fun skip()

    fun showOverlayUi()

    fun hideOverlayUi()

    fun completeContent()

    fun clickVideoAd(list: List<String>?, url: String?)
}
