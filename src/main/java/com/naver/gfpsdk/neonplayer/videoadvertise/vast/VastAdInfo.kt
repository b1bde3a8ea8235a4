/*
 * Turns a parsed VAST model into a VastAdInfo for the player. Mapper.from sorts the ad pods by
 * sequence, asks VastUtils for the inline ad at index 0, and copies from it the impressions,
 * creative extensions, linear and non-linear creative fields, chosen media file and tracking
 * lists. Only the first creative of that inline ad is read. When no inline ad is found, the result
 * carries just the sorted pods and inherited defaults.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import com.naver.gfpsdk.NonLinearAdInfo
import com.naver.gfpsdk.model.type.VastApiFrameworkType
import com.naver.gfpsdk.neonplayer.videoadvertise.AdInfo
import com.naver.gfpsdk.neonplayer.videoadvertise.AdSettings
import java.util.Collections

/****
 *  vast ad information
 *
 */
internal class VastAdInfo : AdInfo() {

    /**
     * Pods ordered by ascending sequence; only the Mapper writes them.
     */
    var adPods: List<VastAdModel>? = null
        private set

    object Mapper {
        fun from(vastModel: VastModel, adSettings: AdSettings): VastAdInfo {
            return VastAdInfo().apply {
                // sortedBy is stable, so pods with equal sequence keep their parsed order; a null
                // pod list stays null.
                adPods = vastModel.adPods?.sortedBy {
                    it.sequence
                }
                VastUtils.getInlineAd(adPods, 0)?.let { inlineAd ->

                    impressionList = inlineAd.impressions?.map { it.impressionUrl }?.toList() ?: Collections.emptyList()

                    // If the inline ad has no creatives, the extension, linear and non-linear
                    // fields keep their defaults.
                    inlineAd.creatives?.creativeList?.firstOrNull()?.let { creative ->

                        creativeExtensionList = VastUtils.getCreativeExtension(inlineAd)
                        // Each extension is a (type, text) pair; unknown types are ignored, and
                        // for repeated types the later entry wins.
                        creativeExtensionList.forEach {
                            when (it.first) {
                                "NDA.nonlinear.ext" -> {
                                    // The extension text is parsed by the shared object mapper; a
                                    // parse failure throws out of from().
                                    val nonLinear: VideoNonLinearExtension =
                                        VastUtils.getObjectMapper().readValue(it.second, VideoNonLinearExtension::class.java)

                                    // Keyed by targetId so the non-linear ads below can find their
                                    // offset and duration.
                                    nonLinearExtensionList[nonLinear.targetId] = nonLinear
                                    nonLinearExtensionList.size
                                }
                                "NDA.loudnessNormalization" -> {
                                    // Stored as raw text without parsing.
                                    loudnessNormalization = it.second
                                }
                            }
                        }

                        // Marks the ad linear only when the creative has a linear part.
                        creative.linear?.let { linear ->
                            isLinear = true
                            skipOffsetMs = linear.skipoffset
                            videoClickThrough = linear.videoClicks?.clickThrough
                            videoClickTracking = linear.videoClicks?.clickTracking
                            durationTime = linear.duration
                            iconDisplayList = VastUtils.getIconDisplayInfo(linear)
                        }

                        // nonLinearAdInfo is replaced on each pass, so with several non-linear ads
                        // only the last one's info remains.
                        creative.nonLinearAds?.nonLinearAdList?.forEach {

                            var creativeView = ""
                            // Only the first tracking event is checked; unless it is
                            // "creativeView", the URL stays empty.
                            creative.nonLinearAds?.trackingEvents?.trackings?.get(0)?.let { event ->
                                if (event.event == "creativeView") {
                                    creativeView = event.trackingUrl
                                }
                            }

                            nonLinearAdInfo = NonLinearAdInfo()
                            nonLinearAdInfo?.apply {
                                id = it.id
                                // Blank width or height becomes 0; non-numeric text throws from
                                // toInt.
                                width = if (it.width.isNotBlank()) it.width.toInt() else 0
                                height = if (it.height.isNotBlank()) it.height.toInt() else 0
                                apiFrameworkType = VastApiFrameworkType.valueOfDesc(it.apiFramework)
                                data = it.staticResource?.extraInfo
                                creativeViewUrl = creativeView
                                clickThrough = it.nonLinearClickThrough
                                clickTracking = it.nonLinearClickTracking
                            }

                            // Copies offset and duration from the extension whose key equals this
                            // ad's id; with no match they stay at their defaults.
                            nonLinearExtensionList.forEach { entry ->
                                if (entry.key == it.id) {
                                    nonLinearAdInfo?.apply {
                                        offset = entry.value.offset
                                        duration = entry.value.duration
                                    }
                                }
                            }
                        }
                    }

                    // Settings only override linearAdType when they provide one.
                    adSettings.linearAdType?.let {
                        linearAdType = it
                    }

                    // The media file is picked with the ad settings; when none qualifies, the
                    // content URI and type keep their defaults.
                    VastUtils.getAdMediaFile(inlineAd, adSettings, 0)?.let { file ->
                        adContentUri = file.mediaFileUrl
                        adContentType = file.type
                        vastMediaFile = file
                    }

                    // The pair holds time-based trackers first and event trackers second; a
                    // missing pair yields empty collections.
                    val trackingInfoPair = VastUtils.getTrackingInfoPair(inlineAd, 0)
                    timeTrackingList = trackingInfoPair?.first ?: Collections.emptyList()
                    eventTrackingList = trackingInfoPair?.second?.toMap() ?: Collections.emptyMap()
                }
            }
        }
    }
}
