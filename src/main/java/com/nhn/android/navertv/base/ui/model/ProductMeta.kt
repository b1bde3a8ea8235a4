/*
 * Turns a network Meta into a UI model with three variants: movie, season and episode. The base
 * constructor copies the fields all three share, and each variant copies its own extra fields.
 * Every field is read once, when the object is built. getFileInfo searches only the DRM group when
 * it has any entries. It matches the requested quality ignoring case, so "fhd" finds "FHD", and
 * converts the match with toUiModel. It returns null when files is null or nothing matches.
 */
package com.nhn.android.navertv.base.ui.model

import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.network.client.model.product.Kmrb
import com.nhn.android.navertv.base.network.client.model.product.Preview
import com.nhn.android.navertv.base.network.client.model.product.v2.CaptionFileInfo
import com.nhn.android.navertv.base.network.client.model.product.v2.DashFileInfo
import com.nhn.android.navertv.base.network.client.model.product.v2.FileInfo
import com.nhn.android.navertv.base.network.client.model.product.v2.HlsFileInfo
import com.nhn.android.navertv.base.network.client.model.product.v2.Meta
import com.nhn.android.navertv.base.network.client.model.product.v2.ResolutionSupportInfo
import com.nhn.android.navertv.base.utils.DateTimeUtils
import com.nhn.android.navertv.base.utils.ResourceUtils
import org.joda.time.DateTime

/**
 * Each shared property is a val set from meta during construction. Later reads do not go back to
 * meta.
 */
sealed class ProductMeta(
    meta: Meta
) {
    val viewSeq = meta.viewSeq
    val type = meta.type
    val name = meta.name
    val expansionName = meta.expansionName
    val posterUrl = meta.posterUrl
    val files = meta.files
    val representThumbnailUrl = meta.representThumbnailUrl
    val specialState = meta.specialState
    val screeningTimeMinute = meta.screeningTimeMinute
    val synopsis = meta.synopsis
    val caption = meta.caption
    val dubbing = meta.dubbing
    val adult = meta.adult
    val teenagerHarmful = meta.teenagerHarmful
    val isOverseaPurchasable = meta.isOverseaPurchasable
    val resolutionSupportInfo = meta.resolutionSupportInfo
    val representNationName = meta.representNationName
    val directors = meta.directors
    val actors = meta.actors
    val preview = meta.preview
    val starScore = meta.starScore
    val starScoreEvaluatorCount = meta.starScoreEvaluatorCount
    val openDate = meta.openDate
    val productionYear = meta.productionYear
    val externalCaption = meta.externalCaption
    val gradeCode = meta.gradeCode

    /**
     * Data class equality and hashCode use only the meta constructor property. Two Movie objects
     * built from equal Meta values are therefore equal.
     */
    data class Movie constructor(
        val meta: Meta
    ) : ProductMeta(meta) {
        val kmrbList = meta.kmrbList
        val contentSeq = meta.contentSeq
        val mcode = meta.mcode
        val dashFiles = meta.dashFiles
        val hlsFiles = meta.hlsFiles
        val captionFiles = meta.captionFiles
        val sameTimeScreening = meta.sameTimeScreening
        val skipIntroTime = meta.skipIntroTime
        val skipOutroTime = meta.skipOutroTime
    }

    /**
     * The season variant exposes broadcast dates and an on-air flag, and adds a display string
     * built from them.
     */
    data class Season constructor(
        val meta: Meta
    ) : ProductMeta(meta) {
        val personNameListString = meta.personNameListString
        val seasonContentSeq = meta.seasonContentSeq
        val dssId = meta.dssId
        val totalEpisodeCount = meta.totalEpisodeCount
        val freeEpisodeCount = meta.freeEpisodeCount
        val broadcastStartDate = meta.broadcastStartDate
        val broadcastEndDate = meta.broadcastEndDate
        val onAir = meta.onAir
        /**
         * The getter rebuilds the string on every access, and nothing is cached.
         */
        val broadcastingPeriodWithOnAirState: String
            get() {
                // The empty default is what is returned when the needed dates are missing. That
                // happens when the season is on air with no start date, or off air without both
                // dates.
                var broadcastingPeriod = ""
                // On air, only the start date is shown, followed by a space, a tilde and the
                // on-air label in parentheses. For example, "<start> ~ (<on_air>)".
                if (onAir) {
                    broadcastStartDate?.let { startDate ->
                        broadcastingPeriod = "${DateTimeUtils.formattedDotShortYearFullDate(startDate)} ~ ("
                            .plus("${ResourceUtils.getString(R.string.on_air)}")
                            .plus(")")
                    }
                } else if (broadcastStartDate != null && broadcastEndDate != null) {
                    // Off air, there are no spaces around the tilde, and a space comes before the
                    // parenthesized off-air label. For example, "<start>~<end>
                    // (<broadcasting_off_air>)".
                    broadcastingPeriod = "${DateTimeUtils.formattedDotShortYearFullDate(broadcastStartDate)}~${
                        DateTimeUtils.formattedDotShortYearFullDate(
                            broadcastEndDate
                        )
                    } "
                        .plus("(${ResourceUtils.getString(R.string.broadcasting_off_air)})")
                }
                // Both dates are formatted with the same short-year dotted pattern from
                // DateTimeUtils.
                return broadcastingPeriod
            }
    }

    /**
     * Besides its own number, special flag and broadcast date, the episode variant carries its
     * season's view sequence, name and product number.
     */
    data class Episode constructor(
        val meta: Meta
    ) : ProductMeta(meta) {
        val seasonViewSeq = meta.seasonViewSeq
        val kmrbList = meta.kmrbList
        val personNameListString = meta.personNameListString
        val seasonName = meta.seasonName
        val seasonContentSeq = meta.seasonContentSeq
        val seasonProductNo = meta.seasonProductNo
        val dssId = meta.dssId
        val contentSeq = meta.contentSeq
        val mcode = meta.mcode
        val episodeNo = meta.episodeNo
        val isSpecialEpisode = meta.isSpecialEpisode
        val broadcastDate = meta.broadcastDate
        val dashFiles = meta.dashFiles
        val hlsFiles = meta.hlsFiles
        val captionFiles = meta.captionFiles
        val skipIntroTime = meta.skipIntroTime
        val skipOutroTime = meta.skipOutroTime
    }

    // DRM files are preferred; non-DRM files are used only when no DRM file exists.
    fun getFileInfo(screenQuality: String?) =
        files?.filter { it.isDrm }?.ifEmpty { files.filter { !it.isDrm } }
            ?.find { it.screenQuality.equals(screenQuality, true) }?.toUiModel()
}
