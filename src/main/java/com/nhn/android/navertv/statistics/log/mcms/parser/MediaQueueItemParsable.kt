/*
 * Wraps a Cast MediaQueueItem that may be null and exposes its queue and metadata fields as
 * strings for MCMS logging. A missing item, media, metadata or key yields an empty string instead
 * of null. Content and purchase ids are read from the custom metadata keys "cid" and "pid".
 */
package com.nhn.android.navertv.statistics.log.mcms.parser

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.nhn.android.navertv.statistics.log.mcms.McmsParsable

/**
 * As a data class, two instances are equal when their wrapped items are equal.
 */
data class MediaQueueItemParsable(private val item: MediaQueueItem?) : McmsParsable {

    val mediaInfo: MediaInfo?
        get() = item?.media
    private val metadata: MediaMetadata?
        get() = mediaInfo?.metadata

    val subtitle: String
        get() = metadata?.getString(MediaMetadata.KEY_SUBTITLE) ?: ""
    val title: String
        get() = metadata?.getString(MediaMetadata.KEY_TITLE) ?: ""
    val contentId: String
        get() = metadata?.getString("cid") ?: ""
    val purchaseId: String
        get() = metadata?.getString("pid") ?: ""

    val itemId: String
        get() = item?.itemId?.toString() ?: ""
    val playbackDuration: String
        get() = item?.playbackDuration?.toString() ?: ""
    val startTime: String
        get() = item?.startTime?.toString() ?: ""
}
