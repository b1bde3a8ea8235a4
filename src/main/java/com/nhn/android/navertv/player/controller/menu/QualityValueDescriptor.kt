/*
 * Builds the menu text for a Quality by joining its resolution text and label differently per
 * value, with AUTO also showing the resolution actually being played.
 */
package com.nhn.android.navertv.player.controller.menu

import com.nhn.android.navertv.ui.model.my.constants.Quality

class QualityValueDescriptor : PlayerMenuItem.ValueDescriptor<Quality> {

    // 실제 재생 중인 화질, AUTO 설명에 해상도로 덧붙인다
    var playedQuality: Quality? = null

    override fun getValueDescription(quality: Quality?): String {
        // A null quality falls to the else branch and yields the same text as NONE.
        return when (quality) {
            Quality.NONE -> Quality.NONE.toString()

            // With playedQuality set, the AUTO label gets its resolution in parentheses; otherwise
            // only the label is shown.
            Quality.AUTO -> {
                val text = StringBuilder(quality.labelText)
                playedQuality?.let { text.append(" ").append("(").append(getResolutionText(it)).append(")") }
                text.toString()
            }

            Quality.FHD,
            Quality.HD -> {
                val text = StringBuilder(getResolutionText(quality))
                    .append(" ").append("(").append(quality.labelText).append(")")
                text.toString()
            }

            Quality.SD,
            Quality.LOW,
            Quality.HIGH -> getResolutionText(quality)

            else -> Quality.NONE.toString()
        }
    }

    /**
     * For example, a resolutionY of 720 gives "720p".
     */
    private fun getResolutionText(quality: Quality): String {
        return quality.resolutionY.toString() + RESOLUTION_POST_FIX
    }

    companion object {
        const val RESOLUTION_POST_FIX = "p"
    }
}
