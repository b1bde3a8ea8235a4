/*
 * Adapts an ExoPlayer Loader.Callback for a UrlLoadable onto a TrackSource.Callback. A completed
 * load becomes onPrepared with the loadable's video and subtitle urls, and a cancel or error
 * becomes onError.
 */
package com.nhn.android.navertv.base.player.player.jetplayer.tracksource

import com.google.android.exoplayer2.upstream.Loader
import com.nhn.android.navertv.base.player.player.jetplayer.loadable.UrlLoadable
import java.io.IOException

class PrepareCallback(
    private val callback: TrackSource.Callback
) : Loader.Callback<UrlLoadable> {
    override fun onLoadCanceled(
        loadable: UrlLoadable,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        released: Boolean
    ) {
        // A cancel is reported as an error so the caller waiting on prepare still gets an answer.
        // The message carries this callback's own toString.
        callback.onError(IllegalStateException("onLoadCanceled. $this"))
    }

    override fun onLoadCompleted(
        loadable: UrlLoadable,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long
    ) {
        callback.onPrepared(loadable.videoUrl, loadable.subtitleUrl)
    }

    override fun onLoadError(
        loadable: UrlLoadable,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        error: IOException,
        errorCount: Int
    ): Loader.LoadErrorAction {
        callback.onError(error)
        // The failure is passed on once, and the loader is told not to retry.
        return Loader.DONT_RETRY
    }
}
