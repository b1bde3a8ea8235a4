/*
 * Takes a snapshot of a player and adds it as one "[Player]" message: position, buffered position,
 * duration, class, state, selected and stream quality, speed, bitrate estimate and buffering flag.
 * The generic bound lets one class handle any BasePlayer subtype, and a null player adds nothing.
 */
package com.nhn.android.navertv.base.statistics.log.mcms.parser;

import com.nhn.android.navertv.base.player.player.BasePlayer;
import com.nhn.android.navertv.base.player.player.PlayerUtils;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogParser;

import androidx.annotation.NonNull;

public class BasePlayerParser<T extends BasePlayer> extends McmsLogParser<T> {

    @Override
    public void parse(@NonNull final McmsLogEvent2.Builder builder, final T basePlayer) {
        // With no player there is nothing to read, so no message is added.
        if (basePlayer == null) {
            return;
        }

        final StringBuilder sb = new StringBuilder();
        // The opening "<b>" sits in the key and "</b>" is appended to the value, so the bold spans
        // both. Times are turned from seconds into playing-time text by
        // PlayerUtils.formatPlayingTime.
        appendFormattedLogMessage(sb, "<b>currentPositionSec", PlayerUtils.formatPlayingTime(basePlayer.getCurrentPlayTimeToSec()) + "</b>");
        appendFormattedLogMessage(sb, "bufferedPositionSec", PlayerUtils.formatPlayingTime(basePlayer.getBufferedPositionToSec()));
        appendFormattedLogMessage(sb, "durationSec", PlayerUtils.formatPlayingTime(basePlayer.getRunningTimeToSec()));
        appendFormattedLogMessage(sb, "<b>playerClass", basePlayer.getClass().getSimpleName() + "</b>");
        appendFormattedLogMessage(sb, "<b>playerState", basePlayer.getPlayerState() + "</b>");
        appendFormattedLogMessage(sb, "selectedQuality", basePlayer.getPlaybackQuality()); // 현재 선택된 화질
        appendFormattedLogMessage(sb, "streamQuality", basePlayer.getStreamQuality());   // 현재 수신되고 있는 화질
        appendFormattedLogMessage(sb, "playbackSpeed", basePlayer.getPlaybackSpeed());
        appendFormattedLogMessage(sb, "bitrate", basePlayer.getBitrateEstimate());
        appendFormattedLogMessage(sb, "isBuffering", basePlayer.isBuffering());

        // The trailing break separates this block from the next message.
        builder.addMessage("<br>[Player]", sb + "<br>");
    }

}
