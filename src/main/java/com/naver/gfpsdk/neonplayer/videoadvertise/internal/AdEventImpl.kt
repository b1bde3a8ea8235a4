package com.naver.gfpsdk.neonplayer.videoadvertise.internal

import com.naver.gfpsdk.neonplayer.videoadvertise.AdEvent

/**
 * Immutable event passed to listeners. The map and meta object are returned exactly as given.
 */
internal class AdEventImpl(private val eventType: AdEvent.AdEventType,
                           private val meta: Any?,
                           private val data: Map<String,String>): AdEvent {

    override fun getAdData(): Map<String, String> {
        return data
    }

    override fun getAdMeta(): Any? {
        return meta
    }

    override fun getType(): AdEvent.AdEventType {
        return eventType
    }
}
