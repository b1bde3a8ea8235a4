/*
 * Wraps a CastSession and exposes its device and the current media's metadata, reading the session
 * again on each property access instead of caching. Text values come from metadata keys, and a
 * missing client, media info, metadata or key all give an empty string.
 */
package com.nhn.android.navertv.base.statistics.log.mcms.parser

import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastSession
import com.nhn.android.navertv.base.statistics.log.mcms.McmsParsable

data class CastSessionParsable(
    private val castSession: CastSession
) : McmsParsable {
    /**
     * Yields null when the session has no remote media client or no loaded media info.
     */
    private fun getMetadata(): MediaMetadata? {
        return castSession.remoteMediaClient?.mediaInfo?.metadata
    }

    val castDevice: CastDevice?
        get() {
            return castSession.castDevice
        }

    val contentId: String
        get() {
            return getMetadata()?.getString("cid").orEmpty()
        }

    val purchaseId: String
        get() {
            return getMetadata()?.getString("pid").orEmpty()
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
