/*
 * Describes one downloadable file by quality and byte size, formats it for display, and orders
 * files from highest to lowest resolution.
 */
package com.nhn.android.navertv.base.ui.model

import com.nhn.android.navertv.base.storage.FileUtils
import com.nhn.android.navertv.base.ui.model.my.constants.Quality

data class FileInfoUiModel(val quality: Quality, val size: Long) : UiModel, Comparable<FileInfoUiModel> {
    /**
     * Declared in the body, so it is left out of the data-class equals and hashCode, and copy
     * resets it to false.
     */
    var downloaded: Boolean = false

    private val displayNameIfNeeded: String
        get() {
            return when (quality) {
                Quality.HD, Quality.FHD -> " (${quality.labelText})"
                else -> ""
            }
        }

    val formattedDescription: String
        get() = "${quality.resolutionY}p${displayNameIfNeeded}, ${FileUtils.getHumanReadableSize(size)}"

    override fun compareTo(other: FileInfoUiModel): Int {
        // Descending order: 1080 against 720 gives 720 - 1080 = -360, so the 1080p file sorts
        // first.
        return other.quality.resolutionY - quality.resolutionY
    }
}
