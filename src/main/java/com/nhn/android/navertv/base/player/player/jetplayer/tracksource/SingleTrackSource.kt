/*
 * Prepares playback from a TreeMap of UrlLoadables keyed by bitrate, and carries that map and the
 * urls already loaded across a Parcel. prepare checks the map and the requested bitrate, then
 * hands one loadable to the inherited loader with a PrepareCallback, which reports back to the
 * caller. writeToParcel and CREATOR share one layout, so a change to either must be mirrored in
 * the other.
 */
package com.nhn.android.navertv.base.player.player.jetplayer.tracksource

import android.os.Parcel
import android.os.Parcelable
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.nhn.android.navertv.base.player.player.jetplayer.loadable.UrlLoadable
import java.util.TreeMap

class SingleTrackSource @JvmOverloads constructor(
    override val urlLoadables: TreeMap<Int, UrlLoadable>,
    override val loadedUrls: TreeMap<Int, String> = TreeMap()
) : TrackSource<UrlLoadable>(urlLoadables, loadedUrls) {

    override fun prepare(bitrate: Int, callback: Callback) {
        when {
            urlLoadables.isEmpty() -> {
                callback.onError(IllegalStateException("UrlLoadables is empty. $this"))
                return
            }
            urlLoadables[bitrate] == null -> {
                callback.onError(IllegalStateException("urlLoadable is null. bitrate : $bitrate, $this"))
                return
            }
        }

        // TreeMap keys are ascending, so this is the lowest bitrate. With keys 500 and 1000,
        // prepare(1000) passes the checks above and then enqueues the 500 loadable.
        val firstEntry = urlLoadables.firstEntry()
            ?: run {
                callback.onError(
                    IllegalStateException("the first entry of urlLoadables is null. urlLoadables : $urlLoadables, $this")
                )
                return
            }

        loader.enqueue(firstEntry.value, PrepareCallback(callback))
    }

    /**
     * No DRM session manager is supplied for this source.
     */
    override fun createDrmSessionManager(): DrmSessionManager? {
        return null
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The layout is a count followed by key/value pairs, urlLoadables first and loadedUrls
        // second. UrlLoadable values go through Java serialization.
        out.writeInt(urlLoadables.size)
        urlLoadables.forEach {
            out.writeInt(it.key)
            out.writeSerializable(it.value)
        }

        out.writeInt(loadedUrls.size)
        loadedUrls.forEach {
            out.writeInt(it.key)
            out.writeString(it.value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SingleTrackSource> = object : Parcelable.Creator<SingleTrackSource> {
            override fun createFromParcel(source: Parcel): SingleTrackSource {
                val urlLoadables = TreeMap<Int, UrlLoadable>().apply {
                    // The range is built once, so the count is read before any pair.
                    for (i in 0 until source.readInt()) {
                        put(source.readInt(), source.readSerializable() as UrlLoadable)
                    }
                }

                val loadedUrls = TreeMap<Int, String>().apply {
                    for (i in 0 until source.readInt()) {
                        // The !! throws if a null string was written for an entry.
                        put(source.readInt(), source.readString()!!)
                    }
                }

                return SingleTrackSource(urlLoadables, loadedUrls)
            }

            override fun newArray(size: Int): Array<SingleTrackSource?> {
                return arrayOfNulls(size)
            }
        }
    }
}
