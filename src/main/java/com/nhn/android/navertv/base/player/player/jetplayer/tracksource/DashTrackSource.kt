/*
 * Serves a DASH stream protected by Widevine from bitrate-keyed DASH loadables, but only the entry
 * with the lowest key is used for DRM, bitrate lookup and loading. createDrmSessionManager builds
 * a Widevine session manager from that entry's license URL, video URL and content id, and logs any
 * failure and returns null. prepare enqueues that same entry on the inherited loader and forwards
 * the loaded video and subtitle URLs, or the error, to the callback. Parcel support writes and
 * reads the two maps in matching order.
 */
package com.nhn.android.navertv.base.player.player.jetplayer.tracksource

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.upstream.Loader
import com.naver.android.nlog.NLogLevel
import com.nhn.android.navertv.base.drm.WidevineManager
import com.nhn.android.navertv.base.player.player.jetplayer.loadable.DashUrlLoadable
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType
import com.nhn.android.navertv.base.ui.model.my.constants.Quality
import java.io.IOException
import java.util.TreeMap

class DashTrackSource @JvmOverloads constructor(
    override val urlLoadables: TreeMap<Int, DashUrlLoadable>,
    override val loadedUrls: TreeMap<Int, String> = TreeMap()
) : TrackSource<DashUrlLoadable>(urlLoadables, loadedUrls), Parcelable {

    /**
     * DASH, Widevine
     */
    private val dashUrlLoadableAtFirst = urlLoadables.firstEntry()?.value

    /**
     * Inside run, licenseUrl, videoUrl, contentsId and purchaseId belong to the first loadable.
     * When the map is empty the whole expression is null. Any exception while creating the manager
     * is logged as a WARN DASH play-info event with the purchase id, and the caller receives null.
     */
    override fun createDrmSessionManager(): DrmSessionManager? = dashUrlLoadableAtFirst?.run {
        try {
            val drmSessionManager = WidevineManager.createDrmSessionManagerByProxy(
                C.WIDEVINE_UUID,
                licenseUrl,
                Uri.parse(videoUrl),
                contentsId.toString(),
                false
            )
            return drmSessionManager
        } catch (e: Exception) {
            NLogger.print(
                McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, McmsLogType.DASH_PLAY_INFO)
                    .addBaseInfo("Failed to create DrmSessionManager")
                    .setPurchaseId(purchaseId)
                    .setThrowable(e)
                    .build()
            )
        }
        return null
    }

    /**
     * Asks the first loadable for the bitrate of this quality. If there is no first loadable, or
     * its lookup yields null, the quality's defaultBitrate is used instead.
     */
    override fun getBitrateOf(quality: Quality) = dashUrlLoadableAtFirst?.getBitrateOf(quality) ?: quality.defaultBitrate

    /**
     * The bitrate argument is ignored, and the first entry is loaded whatever value is passed.
     */
    override fun prepare(bitrate: Int, callback: Callback) {
        if (dashUrlLoadableAtFirst == null) {
            callback.onError(IllegalStateException("dashUrlLoadableAtFirst is null. $this"))
            return
        }

        loader.enqueue(dashUrlLoadableAtFirst, object : Loader.Callback<DashUrlLoadable> {
            override fun onLoadCompleted(loadable: DashUrlLoadable, elapsedRealtimeMs: Long, loadDurationMs: Long) {
                callback.onPrepared(loadable.videoUrl, loadable.subtitleUrl)
            }

            override fun onLoadCanceled(loadable: DashUrlLoadable, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {
                // Here $this is the anonymous Loader.Callback object, not the track source.
                callback.onError(IllegalStateException("onLoadCanceled $this"))
            }

            override fun onLoadError(loadable: DashUrlLoadable, elapsedRealtimeMs: Long, loadDurationMs: Long, error: IOException, errorCount: Int): Loader.LoadErrorAction {
                callback.onError(error)
                return Loader.DONT_RETRY
            }
        })
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the two maps are written. createFromParcel must read them back in this order.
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
    }

    companion object {
        /**
         * Used as the log tag for the DRM failure event.
         */
        private val TAG = DashTrackSource::class.java.simpleName

        @JvmField
        val CREATOR: Parcelable.Creator<DashTrackSource> = object : Parcelable.Creator<DashTrackSource> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): DashTrackSource {
                // The first loadable is not written; the constructor recomputes it from the
                // rebuilt map.
                val urlLoadablesSize = parcel.readInt()
                val dashUrlLoadables = TreeMap<Int, DashUrlLoadable?>()
                for (i in 0 until urlLoadablesSize) {
                    val key = parcel.readInt()
                    val value = parcel.readSerializable() as DashUrlLoadable?
                    dashUrlLoadables[key] = value
                }
                val loadedUrlsSize = parcel.readInt()
                val loadedUrls = TreeMap<Int, String?>()
                for (i in 0 until loadedUrlsSize) {
                    val key = parcel.readInt()
                    val value = parcel.readString()
                    loadedUrls[key] = value
                }
                return DashTrackSource(
                    dashUrlLoadables as TreeMap<Int, DashUrlLoadable>,
                    loadedUrls as TreeMap<Int, String>
                )
            }

            override fun newArray(size: Int): Array<DashTrackSource?> {
                return arrayOfNulls(size)
            }
        }
    }
}
