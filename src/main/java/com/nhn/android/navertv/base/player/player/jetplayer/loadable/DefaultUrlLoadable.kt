/*
 * Wraps a fixed playback URL as a loadable whose onLoad publishes that URL as videoUrl.
 */
package com.nhn.android.navertv.base.player.player.jetplayer.loadable

import com.nhn.android.navertv.base.ui.model.my.constants.Quality

class DefaultUrlLoadable(
    bitrate: Int,
    quality: Quality,
    private val url: String
) : UrlLoadable(bitrate, quality) {
    override fun onLoad() {
        // videoUrl is assigned before the check, so a blank url is still stored when the exception
        // is thrown.
        videoUrl = url

        if (url.isBlank()) {
            throw IllegalStateException("video url is null or blank")
        }
    }
}
