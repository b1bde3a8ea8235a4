/*
 * Turns a parsed VAST model into what the player needs: it checks ad pods, picks one media file
 * per creative by MIME type and bitrate, derives time-based and event-based tracking beacons from
 * the linear creative's tracking events, and extracts JSON creative extensions and overlay icons.
 * The functions are stateless companion members. getInlineAd yields the VastInlineModel that the
 * creative-level methods read, and those methods take a creative index into its creative list.
 * Offsets derived from tracking data share the unit of the creative's duration, and -1 marks an
 * invalid time.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import android.net.Uri
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.naver.gfpsdk.model.type.ContentType
import com.naver.gfpsdk.model.type.VastApiFrameworkType
import com.naver.gfpsdk.neonplayer.videoadvertise.AdSettings
import com.naver.gfpsdk.neonplayer.videoadvertise.TrackingInfo
import com.naver.gfpsdk.neonplayer.videoadvertise.TrackingType
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.min

class VastUtils {
    companion object {
        /**
         * A model with no adPods list passes; only a present but empty list fails.
         */
        fun validateVastModel(vastModel: VastModel): Boolean {
            vastModel.adPods?.let {
                return it.isNotEmpty()
            }

            return true
        }

        /**
         * Builds a new mapper on each call, and it ignores JSON properties that the target class
         * lacks, so extra fields in icon data don't abort parsing.
         */
        fun getObjectMapper(): ObjectMapper {
            return ObjectMapper()
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        }

        /**
         * Returns the best-fitting HLS file when the settings accept HLS, otherwise the
         * best-fitting MP4, or null when there are no creatives or no file of an accepted type.
         */
        fun getAdMediaFile(
            vastInlineModel: VastInlineModel,
            adSettings: AdSettings,
            creativeIndex: Int
        ): VastMediaFile? {
            val creatives = vastInlineModel.creatives ?: return null
            val creativeList = creatives.creativeList
            if (!creativeList.isNullOrEmpty()) {
                // creativeIndex must be a valid index here, or the list access throws.
                val creative: Creative = creativeList[creativeIndex]
                val hlsList = creative.linear?.mediafiles?.mediaFileList?.let {
                    ArrayList<VastMediaFile>().apply {
                        it.forEach {
                            // MIME types match exactly and case-sensitively; files of any other
                            // type are never candidates.
                            if (it.type.equals("application/x-mpegURL") ||
                                it.type.equals("application/vnd.apple.mpegurl")
                            ) {
                                add(it)
                            }
                        }
                    }
                }
                val videoList = creative.linear?.mediafiles?.mediaFileList?.let {
                    ArrayList<VastMediaFile>().apply {
                        it.forEach {
                            if (it.type.equals("video/mp4")) {
                                add(it)
                            }
                        }
                    }
                }

                val contentsBitrate = adSettings.bitrate
                // HLS is considered only if the settings' mimeTypes list names one of the two HLS
                // types; a null mimeTypes list means MP4 only.
                val selectedHlsMediaFile = if (adSettings.mimeTypes?.contains("application/x-mpegURL") == true || adSettings.mimeTypes?.contains("application/vnd.apple.mpegurl") == true) {
                    hlsList?.minByOrNull { selectMediaFile(it, contentsBitrate) }
                } else {
                    null
                }

                // An empty HLS list gives null from minByOrNull, so selection falls back to MP4
                // even when HLS is allowed.
                return selectedHlsMediaFile
                    ?: videoList?.minByOrNull { selectMediaFile(it, contentsBitrate) }
            }
            return null
        }

        // Lower is better; files above the content bitrate always rank after those at or below it.
        fun selectMediaFile(it: VastMediaFile, contentsBitrate: Int): Int {
            // With content at 2000 and files at 1500, 1800 and 2500, the scores are 500, 200 and
            // 1000500, so 1800 wins; if every file is above, the smallest excess wins.
            return if (it.bitrate > contentsBitrate) {
                it.bitrate - contentsBitrate + 1000000
            } else {
                contentsBitrate - it.bitrate
            }
        }

        /**
         * Reads only the first creative and keeps JSON-typed extensions with non-blank data as
         * name-to-data pairs; any missing level gives an empty list.
         */
        fun getCreativeExtension(vastInlineModel: VastInlineModel): List<Pair<String, String>> {
            return vastInlineModel.creatives?.creativeList?.firstOrNull()?.creativeExtensions?.extensions?.filter {
                ContentType.valueOfDesc(it.type) == ContentType.JSON &&
                    it.data.isNullOrBlank().not()
            }?.map {
                it.name to it.data
            }.orEmpty()
        }

        fun getAmsPlayerSettings(
            vastInlineModel: VastInlineModel,
            creativeIndex: Int
        ): String? {
            // Takes the first loudness-normalization extension of the indexed creative; absent or
            // blank data yields null, and an out-of-range index throws.
            return vastInlineModel.creatives?.creativeList?.get(creativeIndex)?.creativeExtensions?.extensions?.find {
                it.name == VastConstants.EXTENSION_FEATURE_LOUDNESS_NORMALIZATION
            }?.data?.takeIf { !it.isBlank() }
        }

        /**
         * Returns time-based trackings as a list and event trackings grouped by event name, or
         * null when the creative has no positive duration or no tracking converts.
         */
        fun getTrackingInfoPair(
            vastInlineModel: VastInlineModel,
            creativeIndex: Int
        ): Pair<List<TrackingInfo>, Map<String, List<TrackingInfo>>>? {
            val vastCreative =
                vastInlineModel.creatives?.creativeList?.get(creativeIndex) ?: return null
            val trackingList =
                CopyOnWriteArrayList<TrackingInfo>()

            val duration = vastCreative.linear?.duration ?: VastConstants.VAST_INVALID_TIMESTAMP
            // A missing duration becomes -1 and so fails this check, as does a zero duration.
            if (duration > VastConstants.VAST_INITIAL_TIMESTAMP) {
                vastCreative.linear?.trackingEvents?.trackings?.forEach {
                    convertTrackingToTrackingInfo(it, duration)?.let { trackingInfo ->
                        trackingList.add(trackingInfo)
                    }
                }

                // The two filters build fresh lists; an item whose type is neither time nor event
                // tracking appears in neither.
                if (trackingList.isNotEmpty()) {
                    return Pair(
                        trackingList.filter { it.type == TrackingType.TIME_TRACKING }
                            .toList(),
                        trackingList.filter { it.type == TrackingType.EVENT_TRACKING }.groupBy {
                            it.eventName
                        }
                    )
                }
            }
            return null
        }

        /**
         * Quartile and progress events get a fire time derived from duration; every other named
         * event becomes a TrackingInfo with no time, and an empty event name is dropped.
         */
        private fun convertTrackingToTrackingInfo(
            tracking: Tracking,
            duration: Long
        ): TrackingInfo? {
            if (tracking.event.isNullOrEmpty() || duration <= VastConstants.VAST_INITIAL_TIMESTAMP) {
                return null
            }
            return when (tracking.event) {
                VastConstants.TRACKING_EVENT_MID_POINT ->
                    TrackingInfo(
                        tracking.event,
                        tracking.trackingUrl,
                        TrackingType.TIME_TRACKING,
                        duration / 2
                    )
                // Integer division happens first: a duration of 10 gives (10 / 4) * 3 = 6, and
                // 10000 gives quartiles at 2500, 5000 and 7500.
                VastConstants.TRACKING_EVENT_THIRD_QUARTILE ->
                    TrackingInfo(
                        tracking.event,
                        tracking.trackingUrl,
                        TrackingType.TIME_TRACKING,
                        (duration / 4) * 3
                    )
                // The offset may be a percentage, an hh:mm:ss time with optional milliseconds, or
                // a plain number; anything else becomes -1 and is dropped below.
                VastConstants.TRACKING_EVENT_PROGRESS -> {
                    val offset: Long =
                        if (tracking.offset.matches("^\\d+%$".toRegex())) {
                            (
                                tracking.offset.substring(
                                    0,
                                    tracking.offset.indexOf('%')
                                ).toLong() *
                                    duration / 100
                                )
                        } else if (tracking.offset.matches("^\\d{2}:\\d{2}:\\d{2}(\\.\\d{3})*$".toRegex())
                        ) {
                            parseTimeToMilliSecond(tracking.offset)
                        } else if (tracking.offset.matches("^\\d+$".toRegex())) {
                            tracking.offset.toLong()
                        } else {
                            -1
                        }

                    // Offsets at or past the duration are dropped. A kept beacon is moved earlier
                    // by 20% of its offset, capped at 1000: 2000 fires at 1600, 5000 fires at
                    // 4000, and 0 stays 0.
                    if (offset < duration && offset > -1) {
                        TrackingInfo(
                            tracking.event,
                            tracking.trackingUrl,
                            TrackingType.TIME_TRACKING,
                            ((offset - min(offset * 0.2, 1000.0)).toLong()).takeIf {
                                it > 0
                            } ?: 0L
                        )
                    } else {
                        null
                    }
                }
                VastConstants.TRACKING_EVENT_FIRST_QUARTILE ->
                    TrackingInfo(
                        tracking.event,
                        tracking.trackingUrl,
                        TrackingType.TIME_TRACKING,
                        duration / 4
                    )
                else ->
                    TrackingInfo(
                        tracking.event,
                        tracking.trackingUrl
                    )
            }
        }

        /**
         * Returns -1 for null, blank or non-matching input. "00:01:30.5" gives 90000 + 500 =
         * 90500.
         */
        fun parseTimeToMilliSecond(time: String?): Long {
            var milliseconds = VastConstants.VAST_INVALID_TIMESTAMP
            if (!time.isNullOrBlank()) {
                val pattern: Pattern =
                    Pattern.compile("(^(\\d{2}):(\\d{2}):(\\d{2})(.?)?(\\d\\d?\\d?)?$)")
                val matcher: Matcher = pattern.matcher(time)
                if (matcher.matches()) {
                    if (matcher.groupCount() == 6) {
                        milliseconds = TimeUnit.HOURS.toMillis(matcher.group(2).toLong()) +
                            TimeUnit.MINUTES.toMillis(matcher.group(3).toLong()) +
                            TimeUnit.SECONDS.toMillis(matcher.group(4).toLong())
                        if (!matcher.group(6).isNullOrBlank()) {
                            var value = matcher.group(6).toLong()
                            // Short fractions are read as tenths or hundredths: "5" adds 500 and
                            // "25" adds 250, while "125" adds 125.
                            if (10L <= value && 99 >= value) {
                                value *= 10
                            } else if (0L <= value && 9 >= value) {
                                value *= 100
                            }
                            milliseconds += value
                        }
                    }
                }
            }
            return milliseconds
        }

        /**
         * Returns null for an empty or null list or an index past the end; a negative index with a
         * non-null list throws.
         */
        fun getInlineAd(adPods: List<VastAdModel>?, currentIndex: Int): VastInlineModel? {
            if (adPods?.isEmpty() == true || currentIndex >= (adPods?.size ?: 0)) {
                return null
            }

            adPods?.let {
                val ad = adPods[currentIndex]
                return if (ad.inline != null) {
                    ad.inline
                } else {
                    // A wrapper ad carries no inline model
                    ad.wrapper
                    null
                }
            }

            return null
        }

        /**
         * Only the first ad's inline error URL is used; an empty list, a wrapper first ad or a
         * missing error gives null.
         */
        fun getInlineErrorUri(vastModel: VastModel): Uri? {
            vastModel.adPods?.let {
                if (it.isEmpty()) {
                    return null
                } else {
                    vastModel.adPods?.let {
                        it.firstOrNull()?.inline?.error?.let {
                            return Uri.parse(it)
                        }
                    }
                }
            }
            return null
        }

        /**
         * Jackson's readValue throws when an icon's extraInfo is not valid JSON for IconResource,
         * and that aborts the whole list.
         */
        @Throws(IOException::class)
        fun getIconDisplayInfo(vastLinear: Linear): List<IconDisplayInfo>? {
            // Returns null when there is no icon list or it is empty; otherwise only
            // overlay-framework icons with a JSON static resource are kept, so the result may be
            // an empty list.
            val icons = vastLinear.icons?.icons.takeIf {
                !it.isNullOrEmpty()
            }?.filter { icon ->
                icon.apiFramework == VastApiFrameworkType.ICON_OVERLAY.desc &&
                    icon.staticResource?.creativeType.equals(ContentType.JSON.desc)
            }?.map {
                IconDisplayInfo(
                    it.offset,
                    it.duration,
                    it.iconClicks?.iconClickThrough,
                    it.iconClicks?.iconClickTracking,
                    it.iconViewTrackingList,
                    VastApiFrameworkType.valueOfDesc(it.apiFramework),
                    getObjectMapper().readValue(
                        it.staticResource!!.extraInfo,
                        IconResource::class.java
                    )
                )
            }?.filterNot {
                it.resource?.code.isNullOrBlank()
            }?.toList()
            return icons
        }
    }
}
