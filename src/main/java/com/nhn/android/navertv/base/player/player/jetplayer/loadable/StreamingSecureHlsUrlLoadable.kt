/*
 * Builds the HLS playback URL on load, appending the secure key and value as a query parameter
 * when both are present.
 */
package com.nhn.android.navertv.base.player.player.jetplayer.loadable

import com.nhn.android.navertv.base.ui.model.my.constants.Quality
import java.io.IOException

class StreamingSecureHlsUrlLoadable(
    bitrate: Int,
    quality: Quality,
    val source: String?, // unsecured hls url
    private val secureKey: String?,
    private val secureValue: String?,
) : UrlLoadable(bitrate, quality) {
    private fun isSecureHls() = !secureKey.isNullOrBlank() && !secureValue.isNullOrBlank()

    @Throws(IOException::class)
    override fun onLoad() {
        // A null or blank source fails before videoUrl is touched, so any earlier value stays in
        // place.
        if (source.isNullOrBlank()) {
            throw IllegalStateException("videoUrl is null or blank")
        }
        // With source s, key k and value v this yields s?k=v. If either the key or the value is
        // null or blank, source is used unchanged.
        videoUrl = if (isSecureHls()) {
            "${source}?${secureKey}=${secureValue}"
        } else {
            source
        }
    }
}
