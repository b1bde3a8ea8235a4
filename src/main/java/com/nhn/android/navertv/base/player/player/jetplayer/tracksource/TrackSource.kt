/*
 * Base for sources that turn per-bitrate UrlLoadables into playable urls and cache them in
 * loadedUrls, keyed by bitrate. Subclasses supply prepare and the DRM hook. The shared loader runs
 * the loads started by loadUrl and loadAllTrackIfUnloaded. loadedUrls is filled only by load
 * callbacks or by copying a loadable's existing videoUrl, and getLoadedUrl only reads it.
 */
package com.nhn.android.navertv.base.player.player.jetplayer.tracksource

import android.os.Parcelable
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.upstream.Loader
import com.nhn.android.navertv.base.player.player.jetplayer.LoaderWrapper
import com.nhn.android.navertv.base.player.player.jetplayer.loadable.UrlLoadable
import com.nhn.android.navertv.base.ui.model.my.constants.Quality
import java.io.IOException
import java.util.TreeMap

/**
 * TrackSource 는 url 을 prepare 하는 interface
 */
abstract class TrackSource<T : UrlLoadable> @JvmOverloads constructor(
    open val urlLoadables: TreeMap<Int, T>,
    open val loadedUrls: TreeMap<Int, String> = TreeMap()
) : Parcelable {

    /**
     * Built per instance from the concrete class name. It is not written to a Parcel, so an
     * unparceled source gets a fresh loader.
     */
    @Transient
    val loader = LoaderWrapper(javaClass.simpleName)

    /**
     * 준비된 url 을 초기화 한다.
     */
    fun clearLoadedUrls() {
        // Only each loadable is reset; entries already in loadedUrls stay.
        urlLoadables.values.forEach { urlLoadable ->
            urlLoadable.clearLoadedUrl()
        }
    }

    /**
     * 화질로 해당하는 비트레이트 반환한다.
     */
    open fun getBitrateOf(quality: Quality): Int {
        if (urlLoadables.isEmpty()) {
            return quality.defaultBitrate
        }
        // Values come in ascending bitrate order, so the lowest bitrate with a matching quality
        // wins. With no match, the quality's default bitrate is used, the same as for an empty
        // map.
        return urlLoadables.values.firstOrNull {
            it.quality == quality
        }?.bitrate ?: quality.defaultBitrate
    }

    /**
     * 비트레이트에 해당하는 url 반환한다. 준비되지 않았은 경우는 null을 반환한다.
     */
    fun getLoadedUrl(bitrate: Int): String? {
        return loadedUrls[bitrate]
    }

    /**
     * 전체 track 중 url 이 준비되지 않은 트랙을 준비한다.
     */
    fun loadAllTrackIfUnloaded() {
        for ((bitrate, loadable) in urlLoadables) {
            if (loadedUrls[bitrate] == null) {
                // Each missing bitrate gets its own UrlLoadCallback writing into the shared
                // loadedUrls. An error or cancel leaves that entry absent.
                loader.enqueue(loadable, UrlLoadCallback(loadedUrls))
            }
        }
    }

    /**
     * 비트레이트에 해당하는 url 을 준비한다. 이미 url 이 있거나 로딩 중이면 다시 요청하지 않는다.
     */
    fun loadUrl(bitrate: Int) {
        val loadable = urlLoadables[bitrate] ?: return
        // An already known url is cached at once, and no load is queued.
        if (loadable.videoUrl != null) {
            loadedUrls[bitrate] = loadable.videoUrl
            return
        }
        if (loadable.isLoading) {
            return
        }
        loader.enqueue(loadable, object : Loader.Callback<UrlLoadable> {
            override fun onLoadCanceled(
                loadable: UrlLoadable,
                elapsedRealtimeMs: Long,
                loadDurationMs: Long,
                released: Boolean
            ) {
            }

            override fun onLoadCompleted(
                loadable: UrlLoadable,
                elapsedRealtimeMs: Long,
                loadDurationMs: Long
            ) {
                // The url is stored under the requested bitrate key. UrlLoadCallback instead uses
                // the loadable's own bitrate.
                loadedUrls[bitrate] = loadable.videoUrl
            }

            override fun onLoadError(
                loadable: UrlLoadable,
                elapsedRealtimeMs: Long,
                loadDurationMs: Long,
                error: IOException,
                errorCount: Int
            ): Loader.LoadErrorAction {
                // Errors are dropped without retry, so a failed bitrate stays absent until loadUrl
                // is called again.
                return Loader.DONT_RETRY
            }
        })
    }

    /**
     * 비트레이트에 해당하는 트랙을 준비한다.
     * @param bitrate
     * @param callback 트랙 준비가 완료되면 callback으로 통지한다.
     */
    abstract fun prepare(bitrate: Int, callback: Callback)

    abstract fun createDrmSessionManager(): DrmSessionManager?

    /**
     * UrlLoadable 이 url을 준비하였을 때 호출된다.
     */
    protected class UrlLoadCallback(private val tracks: TreeMap<Int, String>) :
        Loader.Callback<Loader.Loadable> {

        override fun onLoadCanceled(
            loadable: Loader.Loadable,
            elapsedRealtimeMs: Long,
            loadDurationMs: Long,
            released: Boolean
        ) {
        }

        override fun onLoadCompleted(
            loadable: Loader.Loadable,
            elapsedRealtimeMs: Long,
            loadDurationMs: Long
        ) {
            (loadable as UrlLoadable).apply {
                // The cast assumes only UrlLoadables are enqueued with this callback.
                tracks[bitrate] = videoUrl
            }
        }

        override fun onLoadError(
            loadable: Loader.Loadable,
            elapsedRealtimeMs: Long,
            loadDurationMs: Long,
            error: IOException,
            errorCount: Int
        ): Loader.LoadErrorAction {
            return Loader.DONT_RETRY
        }
    }

    /**
     * Receives the outcome of prepare: onPrepared with video and subtitle urls, either of which
     * may be null, or onError.
     */
    interface Callback {
        fun onPrepared(videoUrl: String?, subtitleUrl: String?)
        fun onError(e: Exception?)
    }

    override fun toString(): String {
        // The tracks label shows loadedUrls.
        return "TrackSource{" +
            "loader=" + loader +
            "', urlLoadables=" + urlLoadables +
            "', tracks=" + loadedUrls +
            "'}"
    }
}
