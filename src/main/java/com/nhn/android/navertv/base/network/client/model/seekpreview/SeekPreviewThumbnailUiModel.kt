/*
 * Wraps a thumbnail result to turn playback seconds into thumbnail URLs, each made by joining host
 * and path, after checking that host, list, interval and total are usable.
 */
package com.nhn.android.navertv.base.network.client.model.seekpreview

import com.nhn.android.navertv.base.ui.model.UiModel

data class SeekPreviewThumbnailUiModel(
    val seekPreviewThumbnailResult: SeekPreviewThumbnailResult
) : UiModel {
    /**
     * False on a blank host, an empty list, or a non-positive interval or total; a positive
     * interval keeps the division below from failing.
     */
    val isValid: Boolean
        get() {
            if (seekPreviewThumbnailResult.host.isNullOrBlank()) {
                return false
            }
            if (seekPreviewThumbnailResult.thumbnails.isNullOrEmpty()) {
                return false
            }
            if (seekPreviewThumbnailResult.interval <= 0 || seekPreviewThumbnailResult.total <= 0) {
                return false
            }
            return true
        }
    val isNotValid get() = !isValid

    fun getAllThumbnailUrls(): List<String>? {
        if (isNotValid) {
            return null
        }
        return seekPreviewThumbnailResult.thumbnails!!.filterNotNull().map { seekPreviewThumbnailResult.host + it.path }
    }

    fun getThumbnailUrl(progressInSec: Int): String? {
        if (isNotValid) {
            return null
        }
        if (progressInSec < FIRST_OFFSET_IN_SEC) {
            return null
        }
        // Thumbnails start at five seconds, one per interval: with interval 10, second 27 gives
        // index 2; an index past the list returns null.
        val index = (progressInSec - FIRST_OFFSET_IN_SEC) / seekPreviewThumbnailResult.interval
        return seekPreviewThumbnailResult.thumbnails?.getOrNull(index)?.let {
            seekPreviewThumbnailResult.host + it.path
        }
    }

    companion object {
        const val FIRST_OFFSET_IN_SEC = 5
    }
}
