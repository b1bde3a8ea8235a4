/*
 * Keeps bitrate-keyed URL loadables for adaptive HLS playback and, once one of them loads, builds
 * an HLS master playlist manifest that lists every loadable as a stream variant. prepare looks up
 * the loadable for the requested bitrate and hands it to the inherited loader. It then reports
 * either the loaded video and subtitle URLs or an error through the callback. The manifest and the
 * secure HLS key/value pair are mutable state that writeToParcel and CREATOR carry across a Parcel
 * in the same field order, and no DRM session manager is supplied.
 */
package com.nhn.android.navertv.base.player.player.jetplayer.tracksource

import android.os.Parcel
import android.os.Parcelable
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.upstream.Loader
import com.naver.android.jetplayer.extension.hls.component.AdaptiveTrackInfo
import com.naver.android.jetplayer.extension.hls.component.HlsMasterPlaylistManifest
import com.nhn.android.navertv.base.player.player.jetplayer.loadable.UrlLoadable
import java.io.IOException
import java.util.TreeMap

/**
 * HLS 마스터 플레이리스트와 보안 HLS 키/값을 함께 보관하는 TrackSource.
 */
class AdaptiveTrackSource @JvmOverloads constructor(
    override val urlLoadables: TreeMap<Int, UrlLoadable>,
    override val loadedUrls: TreeMap<Int, String> = TreeMap(),
    var hlsMasterPlaylistManifest: HlsMasterPlaylistManifest? = null,
    var secureHlsKey: String? = null,
    var secureHlsValue: String? = null,
) : TrackSource<UrlLoadable>(urlLoadables, loadedUrls), Parcelable {

    /**
     * The base URI is the loaded loadable's video URL. Each entry of urlLoadables becomes one
     * variant with its bitrate and resolution, in ascending key order because it is a TreeMap.
     * Entries whose URL has not been loaded yet get the placeholder string.
     */
    private fun buildHlsMasterPlaylistManifest(loadable: UrlLoadable) {
        val masterPlaylistBuilder = HlsMasterPlaylistManifest.Builder()
        masterPlaylistBuilder.setBaseUri(loadable.videoUrl)
        for (urlLoadable in urlLoadables.values) {
            masterPlaylistBuilder.addStreamInfo(
                AdaptiveTrackInfo.create(
                    urlLoadable.videoUrl ?: "pendingUrl",// 아직 URL이 없으면 임시 값을 사용
                    urlLoadable.bitrate,
                    urlLoadable.quality.resolutionX,
                    urlLoadable.quality.resolutionY
                )
            )
        }
        // Replaces any earlier manifest, so preparing again at another bitrate rebuilds it from
        // the current map.
        hlsMasterPlaylistManifest = masterPlaylistBuilder.build()
    }

    /**
     * Sets both values together, and passing nulls clears them.
     */
    fun setSecureHls(secureHlsKey: String?, secureHlsValue: String?) {
        this.secureHlsKey = secureHlsKey
        this.secureHlsValue = secureHlsValue
    }

    override fun createDrmSessionManager(): DrmSessionManager? {
        return null
    }

    /**
     * Failures go to the callback instead of being thrown. An empty map, or a bitrate that is not
     * an exact key, gives an IllegalStateException. For example, with keys 800 and 2000, a bitrate
     * of 1500 makes urlLoadables[1500] null, so there is no nearest match.
     */
    override fun prepare(bitrate: Int, callback: Callback) {
        if (urlLoadables.isEmpty()) {
            callback.onError(IllegalStateException("UrlLoadables is empty. $this"))
            return
        }

        val urlLoadable = urlLoadables[bitrate]
        if (urlLoadable == null) {
            callback.onError(IllegalStateException("urlLoadable is null. bitrate : $bitrate, $this"))
            return
        }
        loader.enqueue(urlLoadable, object : Loader.Callback<UrlLoadable> {

            override fun onLoadCompleted(
                loadable: UrlLoadable, elapsedRealtimeMs: Long, loadDurationMs: Long
            ) {
                // The manifest is built before onPrepared, so code reacting to onPrepared already
                // finds hlsMasterPlaylistManifest set.
                buildHlsMasterPlaylistManifest(loadable)
                callback.onPrepared(loadable.videoUrl, loadable.subtitleUrl)
            }

            override fun onLoadCanceled(
                loadable: UrlLoadable, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean
            ) {
                callback.onError(IllegalStateException("onLoadCanceled${this@AdaptiveTrackSource}"))
            }

            override fun onLoadError(
                loadable: UrlLoadable, elapsedRealtimeMs: Long, loadDurationMs: Long, error: IOException, errorCount: Int
            ): Loader.LoadErrorAction {
                callback.onError(error)
                // The first IOException ends this load; the loader makes no retry.
                return Loader.DONT_RETRY
            }
        })
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order must match createFromParcel exactly: each map's size followed by its
     * key/value pairs, then the manifest, the key and the value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(urlLoadables.size)
        for ((key, value) in urlLoadables) {
            out.writeInt(key)
            out.writeSerializable(value)
        }
        out.writeInt(loadedUrls.size)
        for ((key, value) in loadedUrls) {
            out.writeInt(key)
            out.writeString(value)
        }
        out.writeSerializable(hlsMasterPlaylistManifest)
        out.writeString(secureHlsKey)
        out.writeString(secureHlsValue)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdaptiveTrackSource> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): AdaptiveTrackSource {
                // Reads in the order writeToParcel wrote. The maps are built with nullable values
                // because readSerializable and readString may return null, and are then cast for
                // the constructor.
                val urlLoadablesSize = parcel.readInt()
                val playerMediaChunkedUrlLoadable = TreeMap<Int, UrlLoadable?>()
                for (i in 0 until urlLoadablesSize) {
                    val key = parcel.readInt()
                    val value = parcel.readSerializable() as UrlLoadable?
                    playerMediaChunkedUrlLoadable[key] = value
                }
                val loadedUrlsSize = parcel.readInt()
                val playerLoadedUrls = TreeMap<Int, String?>()
                for (i in 0 until loadedUrlsSize) {
                    val key = parcel.readInt()
                    val value = parcel.readString()
                    playerLoadedUrls[key] = value
                }
                val hlsMasterPlaylistManifest = parcel.readSerializable() as HlsMasterPlaylistManifest?
                val secureHlsKey = parcel.readString()
                val secureHlsValue = parcel.readString()
                return AdaptiveTrackSource(
                    playerMediaChunkedUrlLoadable as TreeMap<Int, UrlLoadable>,
                    playerLoadedUrls as TreeMap<Int, String>,
                    hlsMasterPlaylistManifest,
                    secureHlsKey,
                    secureHlsValue
                )
            }

            override fun newArray(size: Int): Array<AdaptiveTrackSource?> {
                return arrayOfNulls(size)
            }
        }
    }
}
