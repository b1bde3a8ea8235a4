/*
 * Turns a VAST response string into an AdManager and reports the outcome to registered listeners.
 * setContentProgressProvider must be called before requestAds, or requestAds reports an internal
 * load error and stops. requestAds hands the response to VastAdProcessor. On success it builds an
 * AdManagerImpl from the container's player and view, the progress provider and the parsed ad
 * info, then stores it for contentComplete. Errors go to error listeners and then to the
 * processor.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise

import android.content.Context
import com.naver.gfpsdk.EventReporter
import com.naver.gfpsdk.neonplayer.videoadvertise.internal.AdManagerImpl
import com.naver.gfpsdk.neonplayer.videoadvertise.internal.AdsManagerLoadedEventImpl
import com.naver.gfpsdk.neonplayer.videoadvertise.logger.Logger
import com.naver.gfpsdk.neonplayer.videoadvertise.player.ContentProgressProvider
import com.naver.gfpsdk.neonplayer.videoadvertise.vast.VastAdInfo
import com.naver.gfpsdk.neonplayer.videoadvertise.vast.VastAdProcessor
import java.util.concurrent.CopyOnWriteArraySet

class NaverAdLoader(
    private val context: Context, adSettings: AdSettings, eventReporter: EventReporter,
) : AdLoader {

    /**
     * Null until setContentProgressProvider is called, and requestAds refuses to load while it is
     * null.
     */
    private var contentProgressProvider: ContentProgressProvider? = null

    /**
     * Copy-on-write sets ignore duplicate registrations. They also let a listener add or remove
     * listeners during a notification loop without a ConcurrentModificationException.
     */
    private val adLoadedListeners: MutableSet<AdLoader.AdLoadedListener> = CopyOnWriteArraySet()
    private val adErrorListeners: MutableSet<AdErrorEvent.AdErrorListener> = CopyOnWriteArraySet()
    private var adManager: AdManager? = null
    private var vastAdProcessor: VastAdProcessor

    init {
        vastAdProcessor = VastAdProcessor(adSettings, eventReporter)

        // Logger is set through its type name, so the last constructed loader's debugMode applies
        // to all Logger use; adLog is replaced only when non-null.
        Logger.debugMode = adSettings.debugMode

        adSettings.adLog?.let {
            Logger.adLog = it
        }
    }

    private fun notifyAdsErrorListener(adErrorEvent: AdErrorEvent) {
        adErrorListeners.forEach {
            it.onAdError(adErrorEvent)
        }
        // Listeners are notified first, then the processor gets the same event, even when no
        // listener is registered.
        vastAdProcessor.sendErrorEvent(adErrorEvent)
    }

    private fun notifyAdsLoadedListener(adsManagerLoadedEvent: AdsManagerLoadedEvent) {
        adLoadedListeners.forEach {
            it.onAdsManagerLoaded(adsManagerLoadedEvent)
        }
    }

    override fun addAdErrorListener(adErrorListener: AdErrorEvent.AdErrorListener) {
        adErrorListeners.add(adErrorListener)
    }

    override fun addAdsLoadedListener(adLoadedListener: AdLoader.AdLoadedListener) {
        adLoadedListeners.add(adLoadedListener)
    }

    override fun contentComplete() {
        adManager?.completeContent()
    }

    override fun removeAdErrorListener(adErrorListener: AdErrorEvent.AdErrorListener) {
        adErrorListeners.remove(adErrorListener)
    }

    override fun removeAdsLoadedListener(adLoadedListener: AdLoader.AdLoadedListener) {
        adLoadedListeners.remove(adLoadedListener)
    }

    override fun requestAds(adRequest: AdRequest, adDisplayContainer: AdDisplayContainer) {
        if (contentProgressProvider == null) {
            notifyAdsErrorListener(
                AdErrorEvent(
                    AdErrorType.LOAD,
                    AdErrorCode.INTERNAL_ERROR,
                    "ContentProvider is not initialized")
            )
            return
        }
        // A null response is rejected as INVALID_ARGUMENTS; any non-null string is passed on to
        // the processor.
        if (adRequest.adResponse != null) {
            vastAdProcessor.processAdResponse(
                adResponse = adRequest.adResponse!!,
                dataCallback = object : AdProcessor.DataCallback {
                    override fun onSuccess(adInfo: VastAdInfo) {
                        // The setter accepts only non-null providers, so the provider checked
                        // above is still non-null here.
                        adManager = AdManagerImpl(
                            context,
                            adDisplayContainer.videoAdPlayer,
                            adDisplayContainer.adContainer,
                            contentProgressProvider!!,
                            vastAdProcessor,
                            adInfo
                        )
                        // Loaded listeners are notified only after adManager is stored, so
                        // contentComplete already reaches the new manager from inside the
                        // callback.
                        notifyAdsLoadedListener(AdsManagerLoadedEventImpl(adManager!!, context))
                    }

                    override fun onFailure(adErrorEvent: AdErrorEvent) {
                        notifyAdsErrorListener(adErrorEvent)
                    }
                }
            )
        } else {
            notifyAdsErrorListener(
                AdErrorEvent(
                    AdErrorType.LOAD,
                    AdErrorCode.INVALID_ARGUMENTS,
                    "AdRequest is invalid"
                )
            )
        }
    }

    override fun setContentProgressProvider(contentProgressProvider: ContentProgressProvider) {
        this.contentProgressProvider = contentProgressProvider
    }
}
