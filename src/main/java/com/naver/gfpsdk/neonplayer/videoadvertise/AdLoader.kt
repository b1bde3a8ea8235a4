/*
 * Listeners come in add and remove pairs. A request pairs an AdRequest with an AdDisplayContainer;
 * success arrives through onAdsManagerLoaded, and failures go to the error listeners.
 * setContentProgressProvider supplies the content's playback progress, and contentComplete reports
 * the end of the content.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise

import com.naver.gfpsdk.neonplayer.videoadvertise.player.ContentProgressProvider

/**
 * Loads ads for a request into a display container and hands each loaded ad's manager to its
 * listeners.
 */
interface AdLoader {
    fun addAdErrorListener(adErrorListener: AdErrorEvent.AdErrorListener)

    fun removeAdErrorListener(adErrorListener: AdErrorEvent.AdErrorListener)

    fun addAdsLoadedListener(adLoadedListener: AdLoadedListener)

    fun removeAdsLoadedListener(adLoadedListener: AdLoadedListener)

    fun setContentProgressProvider(contentProgressProvider: ContentProgressProvider)

    fun requestAds(adRequest: AdRequest, adDisplayContainer: AdDisplayContainer)

    fun contentComplete()

    interface AdLoadedListener {
        fun onAdsManagerLoaded(adsManagerLoadedEvent: AdsManagerLoadedEvent)
    }
}
