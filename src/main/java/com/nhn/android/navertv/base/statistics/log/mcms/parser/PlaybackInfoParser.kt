/*
 * Turns a PlaybackInfo into MCMS log data on a McmsLogEvent2.Builder. Each playback field is
 * formatted into one text block, and the trailer fields are added only when trailer info is
 * present. The builder also gets the purchase id and title, the nested log and download models are
 * parsed onto it, and the text is added under a "[PlaybackInfo]" tag. A null info leaves the
 * builder unchanged.
 */
package com.nhn.android.navertv.base.statistics.log.mcms.parser

import com.nhn.android.navertv.base.player.PlaybackInfo
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogParser
import com.nhn.android.navertv.base.utils.extensions.isNotNull

class PlaybackInfoParser : McmsLogParser<PlaybackInfo>() {

    override fun parse(dest: McmsLogEvent2.Builder, info: PlaybackInfo?) {
        // With no info, nothing is set or added, so the event carries no PlaybackInfo section.
        info ?: return
        val strBuilder = StringBuilder()
        strBuilder.append(formatLogMessage("sourceType", info.sourceType))
        strBuilder.append(formatLogMessage("category", info.category))
        strBuilder.append(formatLogMessage("videoTitle", info.videoTitle))
        strBuilder.append(formatLogMessage("contentsId", info.contentsId))
        strBuilder.append(formatLogMessage("durationSec", info.durationSec))
        strBuilder.append(formatLogMessage("startPositionSec", info.startPositionSec))
        strBuilder.append(formatLogMessage("startPlaySpeed", info.startPlaySpeed))
        strBuilder.append(formatLogMessage("startPlaybackQuality", info.startQuality))
        strBuilder.append(formatLogMessage("skipIntroTimeSec", info.skipIntroTimeSec))
        strBuilder.append(formatLogMessage("retryCount", info.retryCount))
        strBuilder.append(formatLogMessage("retryCause", info.retryCause))
        strBuilder.append(formatLogMessage("viewSeq", info.viewSeq))
        // The trailer fields are appended only when isNotNull reports trailerInfo present, and the
        // `!!` below relies on that check.
        if (info.trailerInfo.isNotNull()) {
            strBuilder.append(formatLogMessage("trailerSeq", info.trailerInfo!!.trailerSeq))
            strBuilder.append(formatLogMessage("trailerProductKey", info.trailerInfo!!.productKey))
        }
        val tag = "<br>[PlaybackInfo]"
        // Interpolating the builder takes its text, and the trailing break separates this block
        // from the next message.
        val message = "$strBuilder<br>"

        // The nested models are parsed through the builder's own parseModel, not formatted into
        // the text block.
        dest.apply {
            setPurchaseId(info.purchaseId)
            setContentTitle(info.videoTitle)
            parseModel(info.integratedLogInfo)
            parseModel(info.downloadEntity)
            addMessage(tag, message)
        }
    }

}
