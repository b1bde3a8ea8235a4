/*
 * Runnable that, when run, turns a tracking event name into the matching AdEvent type and has the
 * AdManagerImpl notify it along with the manager's ad data map.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.internal

import com.naver.gfpsdk.neonplayer.videoadvertise.AdEvent

internal class TimeTrackingEventRunnable(
    private val eventName: String,
    private val adManager: AdManagerImpl
) : Runnable {

    override fun run() {
        // Names other than the four listed send nothing. adDataMap is read when run executes, not
        // when the runnable is built.
        when (eventName) {
            "firstQuartile" ->
                adManager.notifyEvent(AdEvent.AdEventType.FIRST_QUARTILE, adManager.adDataMap)
            "midpoint" ->
                adManager.notifyEvent(AdEvent.AdEventType.MIDPOINT, adManager.adDataMap)
            "thirdQuartile" ->
                adManager.notifyEvent(AdEvent.AdEventType.THIRD_QUARTILE, adManager.adDataMap)
            "progress" ->
                adManager.notifyEvent(AdEvent.AdEventType.PROGRESS, adManager.adDataMap)
        }
    }
}
