/*
 * Read-only AdEvent that returns the event type, the ad object and the string data map it was
 * built with, passing back the same references on every read.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.internal

import com.naver.gfpsdk.neonplayer.videoadvertise.AdEvent

internal class AdEventImpl(private val eventType: AdEvent.AdEventType,
                           private val meta: Any?,
                           private val data: Map<String,String>): AdEvent {

    override val adData: Map<String, String> get() {
        return data
    }

    override val ad: Any? get() {
        return meta
    }

    override val type: AdEvent.AdEventType get() {
        return eventType
    }
}
