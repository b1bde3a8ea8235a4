/*
 * Logs a Cast media queue item. Title, subtitle and purchase id go into the builder's own fields,
 * while ids, timing and the attached Cast MediaInfo are written as a "[MediaQueueItem]" text
 * section. Each string field that is blank is skipped, so it leaves the builder or the section as
 * it was.
 */
package com.nhn.android.navertv.statistics.log.mcms.parser;

import androidx.annotation.NonNull;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;
import com.nhn.android.navertv.chromecast.CastPlayerConfig;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogParser;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.StringUtils;
import com.nhn.android.navertv.utils.apache.NumberUtils;

import java.util.List;

public class MediaQueueItemParser extends McmsLogParser<MediaQueueItemParsable> {
    @Override
    public void parse(@NonNull McmsLogEvent2.Builder builder, MediaQueueItemParsable model) {
        if (model == null) {
            return;
        }
        if (StringUtils.isNotBlank(model.getTitle())) {
            builder.setContentTitle(model.getTitle());
        }
        if (StringUtils.isNotBlank(model.getSubtitle())) {
            builder.setContentSubtitle(model.getSubtitle());
        }
        if (StringUtils.isNotBlank(model.getPurchaseId())) {
            // A purchase id that is not numeric is stored as -1, the NumberUtils.toInt default.
            builder.setPurchaseId(NumberUtils.toInt(model.getPurchaseId(), -1));
        }

        StringBuilder sb = new StringBuilder();
        if (StringUtils.isNotBlank(model.getContentId())) {
            appendFormattedLogMessage(sb, "contentId", model.getContentId());
        }
        if (StringUtils.isNotBlank(model.getItemId())) {
            appendFormattedLogMessage(sb, "itemId", model.getItemId());
        }
        if (StringUtils.isNotBlank(model.getPlaybackDuration())) {
            appendFormattedLogMessage(sb, "playbackDuration", model.getPlaybackDuration());
        }
        if (StringUtils.isNotBlank(model.getStartTime())) {
            appendFormattedLogMessage(sb, "startTime", model.getStartTime());
        }
        // MediaInfo is written as a nested "{ mediaInfo: ... }" block whose braces are appended by
        // hand; the two closing appends below must stay paired with the openings.
        MediaInfo mediaInfo = model.getMediaInfo();
        if (mediaInfo != null) {
            sb.append("{ mediaInfo: ");
            appendFormattedLogMessage(sb, "contentId", mediaInfo.getContentId());
            appendFormattedLogMessage(sb, "contentType", mediaInfo.getContentType());
            appendFormattedLogMessage(sb, "streamDuration", mediaInfo.getStreamDuration());
            appendFormattedLogMessage(sb, "streamType", mediaInfo.getStreamType());
            // customData is logged only when a CastPlayerConfig can be built from it; otherwise
            // the key is left out.
            CastPlayerConfig castPlayerConfig = CastPlayerConfig.Companion.of(mediaInfo.getCustomData());
            if (castPlayerConfig != null) {
                appendFormattedLogMessage(sb, "customData", castPlayerConfig.toString());
            }
            List<MediaTrack> mediaTrackList = mediaInfo.getMediaTracks();
            // The mediaTracks block is always opened and closed, so an empty or null track list
            // still shows an empty block; each track is written as its JSON form.
            sb.append(", { mediaTracks: ");
            if (CollectionUtils.isNotEmpty(mediaTrackList)) {
                for (MediaTrack mediaTrack : mediaTrackList) {
                    appendFormattedLogMessage(sb, "mediaTrack", mediaTrack.toJson());
                }
            }
            // The first closing brace ends mediaTracks and the second ends mediaInfo.
            sb.append(" }");
            sb.append(" }");
        }
        builder.addMessage("<br>[MediaQueueItem]", sb.toString() + "<br>");
    }
}
