/*
 * Logs a cast queue item. A non-blank title, subtitle or purchase id is set on the builder, and
 * other non-blank fields go into a "[MediaQueueItem]" message. When a MediaInfo is present, a
 * nested block follows with its content id, type, duration, stream type, converted custom data and
 * each track's custom data.
 */
package com.nhn.android.navertv.base.statistics.log.mcms.parser;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;
import com.nhn.android.navertv.base.chromecast.CastPlayerConfig;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogParser;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.StringUtils;
import com.nhn.android.navertv.base.utils.apache.NumberUtils;

import androidx.annotation.NonNull;

import java.util.List;

public class MediaQueueItemParser extends McmsLogParser<MediaQueueItemParsable> {

    @Override
    public void parse(@NonNull final McmsLogEvent2.Builder builder, final MediaQueueItemParsable customData) {
        if (customData == null) {
            return;
        }

        if (StringUtils.isNotBlank(customData.getTitle())) {
            builder.setContentTitle(customData.getTitle());
        }
        if (StringUtils.isNotBlank(customData.getSubtitle())) {
            builder.setContentSubtitle(customData.getSubtitle());
        }
        if (StringUtils.isNotBlank(customData.getPurchaseId())) {
            // The purchase id string is parsed to an int, and a non-numeric value becomes -1
            // instead of failing.
            builder.setPurchaseId(NumberUtils.toInt(customData.getPurchaseId(), -1));
        }

        final StringBuilder sb = new StringBuilder();
        // Blank fields are left out entirely rather than logged empty.
        if (StringUtils.isNotBlank(customData.getContentId())) {
            appendFormattedLogMessage(sb, "contentId", customData.getContentId());
        }
        if (StringUtils.isNotBlank(customData.getItemId())) {
            appendFormattedLogMessage(sb, "itemId", customData.getItemId());
        }
        if (StringUtils.isNotBlank(customData.getPlaybackDuration())) {
            appendFormattedLogMessage(sb, "playbackDuration", customData.getPlaybackDuration());
        }
        if (StringUtils.isNotBlank(customData.getStartTime())) {
            appendFormattedLogMessage(sb, "startTime", customData.getStartTime());
        }

        final MediaInfo mediaInfo = customData.getMediaInfo();
        if (mediaInfo != null) {
            // The braces are appended by hand around the formatted entries. The mediaTracks block
            // opens inside the mediaInfo block, so two closing " }" follow it.
            sb.append("{ mediaInfo: ");
            appendFormattedLogMessage(sb, "contentId", mediaInfo.getContentId());
            appendFormattedLogMessage(sb, "contentType", mediaInfo.getContentType());
            appendFormattedLogMessage(sb, "streamDuration", mediaInfo.getStreamDuration());
            appendFormattedLogMessage(sb, "streamType", mediaInfo.getStreamType());

            // The cast custom data is converted to a CastPlayerConfig, and when the conversion
            // gives null the customData entry is left out.
            final CastPlayerConfig castPlayerConfig = CastPlayerConfig.Companion.of(mediaInfo.getCustomData());
            if (castPlayerConfig != null) {
                appendFormattedLogMessage(sb, "customData", castPlayerConfig.toString());
            }

            final List<MediaTrack> mediaTracks = mediaInfo.getMediaTracks();
            sb.append(", { mediaTracks: ");
            // A null or empty track list still writes the empty mediaTracks braces, so the block
            // is always present whenever a MediaInfo exists.
            if (CollectionUtils.isNotEmpty(mediaTracks)) {
                for (final MediaTrack mediaTrack : mediaTracks) {
                    appendFormattedLogMessage(sb, "mediaTrack", mediaTrack.getCustomData());
                }
            }
            sb.append(" }");

            sb.append(" }");
        }

        // The message is added even when every field was blank, in which case it holds only the
        // trailing break.
        builder.addMessage("<br>[MediaQueueItem]", sb + "<br>");
    }

}
