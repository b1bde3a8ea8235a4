/*
 * Runs the two player-analytics parsers on one PlayerAnalytics object: one summary across all
 * records, then one line per record.
 */
package com.nhn.android.navertv.statistics.log.mcms.parser;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.player.analytics.PlayerAnalytics;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogParser;

public class PlayerAnalyticsParser extends McmsLogParser<PlayerAnalytics> {

    private final TotalPAParser totalPAParser = new TotalPAParser();
    private final RecordPAParser recordPAParser = new RecordPAParser();

    @Override
    public void parse(@NonNull McmsLogEvent2.Builder builder, PlayerAnalytics playerAnalytics) {
        if (playerAnalytics == null) {
            return;
        }

        // The summary is added before the per-record lines, so it comes first in the event.
        // RecordPAParser also prints one integrated log event per record through NLogger.
        totalPAParser.parse(builder, playerAnalytics);
        recordPAParser.parse(builder, playerAnalytics);
    }
}
