/*
 * Folds all analytics records into one session summary added as a single base-info block. One pass
 * over the records collects the first player start time, the first-frame time, rebuffering and
 * seeking totals, every played quality and bandwidth entry, and the last record's finish time. The
 * message is then built from those totals, with durations in seconds. Unlike the per-record
 * parser, it prints no integrated-log events.
 */
package com.nhn.android.navertv.base.statistics.log.mcms.parser;

import com.nhn.android.navertv.base.player.analytics.AnalyticsRecord;
import com.nhn.android.navertv.base.player.analytics.BandwidthInfo;
import com.nhn.android.navertv.base.player.analytics.PlayerAnalytics;
import com.nhn.android.navertv.base.player.analytics.QualityInfo;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogParser;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.MathUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 플레이어 분석 데이터를 기반으로 총합 정보 로그 파서
 */
public class TotalPAParser extends BasePlayerAnalyticsParser {
    @Override
    public void parse(@NonNull McmsLogEvent2.Builder logBuilder, PlayerAnalytics playerAnalytics) {
        if (playerAnalytics == null) {
            return;
        }

        // These lists gather entries from all records, so the quality and bandwidth sections
        // describe the whole session.
        List<QualityInfo> playedQualityInfos = new ArrayList<>();
        List<BandwidthInfo> bandwidthInfos = new ArrayList<>();
        // -1 marks a time not yet found.
        long firstPlayerExcecutionTime = -1;
        boolean isRenderedSuccess = false;
        long renderedFirstFrameElapsedTime = -1;

        int totalRebufferingCount = 0;
        float totalRebufferingElapsedTime = 0.0f;

        int totalSeekingBufferingCount = 0;
        float totalSeekingBufferingElapsedTime = 0.0f;

        long totalExecutionTime = -1;

        if (CollectionUtils.isNotEmpty(playerAnalytics.getRecords())) {
            for (AnalyticsRecord analyticsRecord : playerAnalytics.getRecords()) {
                // The first record with a known start time fixes the session start; later records
                // don't move it.
                if (firstPlayerExcecutionTime == -1 && analyticsRecord.getPlayerExecutionTime() != -1) {
                    firstPlayerExcecutionTime = analyticsRecord.getPlayerExecutionTime();
                }

                if (analyticsRecord.isRenderedSuccess()) {
                    // Once any record renders, the whole session counts as rendered.
                    isRenderedSuccess = analyticsRecord.isRenderedSuccess();
                    // 첫번째 렌더링 발생시점(ms)
                    if (renderedFirstFrameElapsedTime == -1) {
                        // Measured from the session's first start, not the record's own; start
                        // 1000 in the first record and a frame at 6000 in a later one give 5000
                        // ms, logged as 5.0.
                        renderedFirstFrameElapsedTime = analyticsRecord.getRenderedFirstFrameTime() - firstPlayerExcecutionTime;
                    }
                }

                int rebufferingCount = analyticsRecord.getRebufferingElapsedTimeList().size();
                if (rebufferingCount > 0) {
                    totalRebufferingCount += rebufferingCount;
                    totalRebufferingElapsedTime += (float) MathUtils.sum(analyticsRecord.getRebufferingElapsedTimeList());
                }

                int seekingCount = analyticsRecord.getSeekingCount();
                if (seekingCount > 0) {
                    totalSeekingBufferingCount += seekingCount;
                    totalSeekingBufferingElapsedTime += (float) MathUtils.sum(analyticsRecord.getSeekingBufferingElapsedTimeList());
                }

                if (CollectionUtils.isNotEmpty(analyticsRecord.getPlayedQualityInfoList())) {
                    playedQualityInfos.addAll(analyticsRecord.getPlayedQualityInfoList());
                }

                if (CollectionUtils.isNotEmpty(analyticsRecord.getBandwidthInfoList())) {
                    bandwidthInfos.addAll(analyticsRecord.getBandwidthInfoList());
                }

                // Overwritten on every pass, so it ends as the last record's finish time.
                totalExecutionTime = analyticsRecord.getFinishTime();
            }
        }

        String logMessage = "[Total PA] : ";
        logMessage += formatLogMessage("isFilePlay", playerAnalytics.isFilePlay());
        logMessage += formatLogMessage("renderedSuccess", isRenderedSuccess);

        // renderSuccess 가 true 인 경우만 추가
        if (isRenderedSuccess) {
            logMessage += formatLogMessage("renderedFirstFrameElapsedTime", formatFloat((float) renderedFirstFrameElapsedTime / 1000));
        }

        // 이후는 초단위로 변환하여 들어간다.
        if (totalExecutionTime != -1) {
            // Total time runs from the first player start to the last finish; 1000 to 61000 gives
            // 60.0.
            logMessage += formatLogMessage("totalExecutionTime", formatFloat((float) (totalExecutionTime - firstPlayerExcecutionTime) / 1000));
        }

        logMessage += formatLogMessage("totalRebufferingCount", totalRebufferingCount);
        if (totalRebufferingCount > 0) {
            // Average seconds per rebuffer: total ms divided by count times 1000, so 3 events
            // totalling 4500 ms give 1.5. The count guard avoids dividing by zero.
            logMessage += formatLogMessage("totalAvgRebufferingElapsedTime", formatFloat(totalRebufferingElapsedTime / (totalRebufferingCount * 1000.0f)));
        }

        logMessage += formatLogMessage("totalSeekingBufferingCount", totalSeekingBufferingCount);
        if (totalSeekingBufferingCount > 0) {
            logMessage += formatLogMessage("totalAvgSeekingBufferingElapsedTime", formatFloat(totalSeekingBufferingElapsedTime / (totalSeekingBufferingCount * 1000.0f)));
        }

        // Each supported quality is written as "[ quality : bitrate ], ", keeping the trailing
        // separator; with none, an empty value is logged.
        StringBuilder supportedQualities = new StringBuilder("");
        if (CollectionUtils.isNotEmpty(playerAnalytics.getSupportedQualityInfos())) {
            for (QualityInfo info : playerAnalytics.getSupportedQualityInfos()) {
                supportedQualities
                        .append("[ ")
                        .append(info.getPlayedQuality())
                        .append(" : ")
                        .append(info.getBitrate())
                        .append(" ], ");
            }
        }

        logMessage += formatLogMessage("supportedQualities", supportedQualities.toString());
        // Unlike the per-record parser, these sections are added even when the collected lists are
        // empty.
        logMessage += formatQualityRecords(parseQualityInfos(playedQualityInfos));
        logMessage += formatBandwidthInfos(bandwidthInfos);

        logBuilder.addBaseInfo(logMessage, "<br>");
    }
}
