/*
 * Passes one PlayerAnalytics object to two parsers that write into the same log builder: a
 * session-wide summary first, then one entry per record.
 */
package com.nhn.android.navertv.base.statistics.log.mcms.parser;

import com.nhn.android.navertv.base.player.analytics.PlayerAnalytics;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogParser;

import androidx.annotation.NonNull;

/**
 * 플레이어 분석 데이터(PA) 로그 파서
 */
public class PlayerAnalyticsParser extends McmsLogParser<PlayerAnalytics> {
    /**
     * Both sub-parsers are created once per instance and reused on every parse call.
     */
    private final TotalPAParser totalPAParser = new TotalPAParser();
    private final RecordPAParser recordPAParser = new RecordPAParser();

    @Override
    public void parse(@NonNull McmsLogEvent2.Builder logBuilder, PlayerAnalytics playerAnalytics) {
        if (playerAnalytics == null) {
            return;
        }

        // The order sets the log layout: the total summary comes before the per-record entries.
        totalPAParser.parse(logBuilder, playerAnalytics);
        recordPAParser.parse(logBuilder, playerAnalytics);
    }
}
