/*
 * Wraps an AdManager and an Android Context as a loaded event; the context is returned as the user
 * request context, and the manager through a nullable getter.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.internal

import android.content.Context
import com.naver.gfpsdk.neonplayer.videoadvertise.AdManager
import com.naver.gfpsdk.neonplayer.videoadvertise.AdsManagerLoadedEvent

internal class AdsManagerLoadedEventImpl(
    private val adManager: AdManager,
    private val context: Context
): AdsManagerLoadedEvent {

    override fun getUserRequestContext(): Any? {
        return context
    }

    override fun getAdManager(): AdManager? {
        return adManager
    }
}
