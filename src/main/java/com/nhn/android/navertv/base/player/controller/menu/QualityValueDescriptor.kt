/*
 * Formats Quality values into menu labels by combining resolution text (resolutionY plus "p") with
 * the quality's label text. For AUTO it can append the resolution that was actually played, which
 * callers supply through playedQuality.
 */
package com.nhn.android.navertv.base.player.controller.menu

import com.nhn.android.navertv.base.ui.model.my.constants.Quality

class QualityValueDescriptor(
    private val isAutoQualityResolutionTextNecessary: Boolean = false
) : PlayerMoreMenuOptionItem.ValueDescriptor<Quality> {
    var playedQuality: Quality? = null

    override fun getValueDescription(quality: Quality): String {
        return when (quality) {
            Quality.AUTO -> {
                val autoQuality = quality
                val builder = StringBuilder(autoQuality.labelText)
                // Appended only when enabled at construction and playedQuality is set; a played
                // quality with resolutionY 720 gives the AUTO label followed by " (720p)".
                if (isAutoQualityResolutionTextNecessary && null != playedQuality) {
                    builder.append(" ")
                        .append("(")
                        .append(getResolutionText(playedQuality!!))
                        .append(")")
                }
                builder.toString()
            }
            Quality.NONE ->
                Quality.NONE.toString()
            // Resolution comes first and the label goes in parentheses, so resolutionY 1080 gives
            // "1080p (" + labelText + ")". SD, LOW and HIGH show only the resolution.
            Quality.FHD, Quality.HD ->
                StringBuilder(getResolutionText(quality))
                    .append(" ")
                    .append("(")
                    .append(quality.labelText)
                    .append(")")
                    .toString()
            Quality.SD, Quality.LOW, Quality.HIGH ->
                getResolutionText(quality)
        }
    }

    private fun getResolutionText(quality: Quality): String {
        return quality.resolutionY.toString() + RESOLUTION_POST_FIX
    }

    companion object {
        const val RESOLUTION_POST_FIX = "p"
    }
}
