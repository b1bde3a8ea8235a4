/*
 * Writes a snapshot of a BasePlayer's playback state into the log event as a "[Player]" section.
 * Positions and duration go through PlayerUtils.formatPlayingTime, and key fields are wrapped in
 * bold tags.
 */
package com.nhn.android.navertv.statistics.log.mcms.parser;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.player.player.BasePlayer;
import com.nhn.android.navertv.player.player.PlayerUtils;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogParser;

public class BasePlayerParser<T extends BasePlayer> extends McmsLogParser<T> {

    @Override
    public void parse(@NonNull McmsLogEvent2.Builder builder, T model) {
        // A null player adds no section to the builder.
        if (model == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // The bold tag opens in the key and closes in the value, so both halves must be changed
        // together.
        appendFormattedLogMessage(sb, "<b>currentPositionSec", PlayerUtils.formatPlayingTime(model.getCurrentPlayTimeToSec()) + "</b>");
        appendFormattedLogMessage(sb, "bufferedPositionSec", PlayerUtils.formatPlayingTime(model.getBufferedPositionToSec()));
        appendFormattedLogMessage(sb, "durationSec", PlayerUtils.formatPlayingTime(model.getRunningTimeToSec()));
        // The runtime simple class name shows which BasePlayer subclass produced the snapshot.
        appendFormattedLogMessage(sb, "<b>playerClass", model.getClass().getSimpleName() + "</b>");
        appendFormattedLogMessage(sb, "<b>playerState", model.getPlayerState() + "</b>");
        appendFormattedLogMessage(sb, "selectedQuality", model.getPlaybackQuality());
        appendFormattedLogMessage(sb, "streamQuality", model.getStreamQuality());
        appendFormattedLogMessage(sb, "playbackSpeed", model.getPlaybackSpeed());
        appendFormattedLogMessage(sb, "bitrate", model.getBitrateEstimate());
        appendFormattedLogMessage(sb, "isBuffering", model.isBuffering());
        builder.addMessage("<br>[Player]", sb.toString() + "<br>");
    }
}
