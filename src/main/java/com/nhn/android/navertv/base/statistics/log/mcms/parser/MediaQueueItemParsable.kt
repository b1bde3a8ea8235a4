/*
 * Wraps a MediaQueueItem that may be null and exposes its ids, timings and metadata as strings,
 * reading the item again on each access. A missing item, media, metadata or key always gives an
 * empty string, so callers never see null.
 */
package com.nhn.android.navertv.base.statistics.log.mcms.parser

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.nhn.android.navertv.base.statistics.log.mcms.McmsParsable

data class MediaQueueItemParsable(
    private val item: MediaQueueItem?
) : McmsParsable {
    /**
     * Goes through mediaInfo, so a null item and an item with no media both give null here.
     */
    private fun getMetadata(): MediaMetadata? {
        return mediaInfo?.metadata
    }

    val contentId: String
        get() {
            return getMetadata()?.getString("cid").orEmpty()
        }

    /**
     * The item id becomes its decimal text, for example 3 gives "3".
     */
    val itemId: String
        get() {
            return item?.itemId?.toString().orEmpty()
        }

    val mediaInfo: MediaInfo?
        get() {
            return item?.media
        }

    /**
     * The Double value is printed through toString, so 30 gives "30.0".
     */
    val playbackDuration: String
        get() {
            return item?.playbackDuration?.toString().orEmpty()
        }

    val purchaseId: String
        get() {
            return getMetadata()?.getString("pid").orEmpty()
        }
    val startTime: String
        get() {
            return item?.startTime?.toString().orEmpty()
        }
    val subtitle: String
        get() {
            return getMetadata()?.getString(MediaMetadata.KEY_SUBTITLE).orEmpty()
        }
    val title: String
        get() {
            return getMetadata()?.getString(MediaMetadata.KEY_TITLE).orEmpty()
        }
}
