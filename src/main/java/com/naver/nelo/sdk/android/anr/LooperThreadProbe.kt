package com.naver.nelo.sdk.android.anr

import android.os.Handler
import android.os.Looper

/**
 * Uses the thread of the provided [Looper] as the target thread and a [Handler]
 * bound to that looper to post runnables into it.
 *
 * If you don't specify a [Looper] instance via the constructor, then the
 * main looper from [Looper.getMainLooper] is used.
 */
class LooperThreadProbe @JvmOverloads constructor(looper: Looper = Looper.getMainLooper()) : ThreadTarget {
    private val handler: Handler = Handler(looper)
    override fun currentThread(): Thread {
        // The target is the looper's own thread, whichever thread constructed this.
        return handler.looper.thread
    }

    override fun post(r: Runnable) {
        // The runnable runs later on that thread.
        handler.post(r)
    }
}
