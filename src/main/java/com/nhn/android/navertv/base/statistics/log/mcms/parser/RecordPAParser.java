/*
 * For each analytics record, builds a text summary for the MCMS log and also prints a series of
 * integrated-log events through NLogger, one per metric. Helper methods derive averages from the
 * record's bandwidth and quality lists. sendIntegratedLog attaches the same player, contents and
 * bandwidth average to every event of a record. Durations are converted from milliseconds to
 * seconds before logging, and -1 marks a value that was not measured.
 */
package com.nhn.android.navertv.base.statistics.log.mcms.parser;

import com.naver.android.nlog.NLogLevel;
import com.nhn.android.navertv.base.network.client.model.integratedlog.Contents;
import com.nhn.android.navertv.base.network.client.model.integratedlog.Event;
import com.nhn.android.navertv.base.network.client.model.integratedlog.Player;
import com.nhn.android.navertv.base.player.analytics.AnalyticsRecord;
import com.nhn.android.navertv.base.player.analytics.BandwidthInfo;
import com.nhn.android.navertv.base.player.analytics.PlayerAnalytics;
import com.nhn.android.navertv.base.player.analytics.QualityInfo;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.statistics.log.integratedlog.IntegratedLogEvent;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogParser;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.MathUtils;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 플레이어 분석 데이터 중 개별 기록데이터 로그 파서
 */
public class RecordPAParser extends BasePlayerAnalyticsParser {
    private static final String TAG = "RecordPAParser";

    /**
     * Returns the plain mean of the bitrate estimates, or -1 when CollectionUtils reports the list
     * empty; for example, estimates 1000 and 3000 give 2000.0.
     */
    private double getAverageBitrate(List<BandwidthInfo> bandwidthInfoList) {
        if (CollectionUtils.isEmpty(bandwidthInfoList)) {
            return -1;
        }

        double total = 0;
        for (BandwidthInfo bandwidthInfo : bandwidthInfoList) {
            total += bandwidthInfo.getBitrateEstimate();
        }

        return (total / bandwidthInfoList.size());
    }

    /**
     * Counts the quality entries played in auto mode; three auto entries give 3 whatever their
     * qualities are.
     */
    private int calculateStreamChangedCountOnAuto(@NonNull List<QualityInfo> qualityInfoList) {
        int count = 0;
        for (QualityInfo qualityInfo : qualityInfoList) {
            if (qualityInfo.isAuto()) {
                ++count;
            }
        }
        return count;
    }

    /**
     * Time-weighted mean bitrate over auto entries only, each weighted by end minus start. For
     * example, 2000 for 3000 ms and 4000 for 1000 ms give (6,000,000 + 4,000,000) / 4000 = 2500.
     * Returns 0 for an empty list or when auto entries add up to no positive time, so there is no
     * division by zero; integer division drops any remainder.
     */
    private long calculateAverageBitrateOnAuto(@NonNull List<QualityInfo> qualityInfoList) {
        if (qualityInfoList.isEmpty()) {
            return 0;
        }
        long totalElapsedTime = 0;
        long sumOfBitratePerSecond = 0;

        for (QualityInfo qualityInfo : qualityInfoList) {
            if (!qualityInfo.isAuto()) {
                continue;
            }

            long elapsedTime = qualityInfo.getEndTimeMs() - qualityInfo.getStartTimeMs();
            totalElapsedTime += elapsedTime;
            sumOfBitratePerSecond += qualityInfo.getBitrate() * elapsedTime;
        }

        if (totalElapsedTime <= 0) {
            return 0;
        }

        return sumOfBitratePerSecond / totalElapsedTime;
    }

    /**
     * Rounds to three decimals: 1.23456 becomes 1234.56, rounds to 1235, and returns 1.235.
     */
    private double formatDoubleValue(double actual) {
        return Math.round(actual * 1000) / 1000.0;
    }

    /**
     * Each call builds and prints a separate event. The bitrate is set only when positive, so the
     * -1 from a record with no bandwidth data is left out.
     */
    private void sendIntegratedLog(Player player, long averageBitrate, Contents contents, Event event) {
        IntegratedLogEvent.Builder builder = IntegratedLogEvent.newBuilder(NLogLevel.INFO, TAG)
                .setPlayer(player)
                .setContents(contents)
                .addEvent(event);

        if (averageBitrate > 0) {
            builder.setBitrate(averageBitrate);
        }

        NLogger.print(builder.build());
    }

    @Override
    public void parse(@NonNull McmsLogEvent2.Builder logBuilder, PlayerAnalytics playerAnalytics) {
        // With no records nothing is logged; otherwise each record yields one text block and
        // several events.
        if (playerAnalytics == null || CollectionUtils.isEmpty(playerAnalytics.getRecords())) {
            return;
        }

        for (AnalyticsRecord record : playerAnalytics.getRecords()) {
            boolean isRenderedSuccess = record.isRenderedSuccess();
            // -1 stands for no first frame; when rendered, the gap from player start to first
            // frame goes from ms to seconds, e.g. 2500 ms becomes 2.5.
            float renderedFirstFrameElapsedTime = -1;
            if (isRenderedSuccess) {
                // 초단위로 처리
                renderedFirstFrameElapsedTime = (float) (record.getRenderedFirstFrameTime() - record.getPlayerExecutionTime()) / 1000;
            }

            // The rebuffering count is the number of recorded durations, and the average is
            // computed only when it is non-zero, so MathUtils.avg is not given an empty
            // rebuffering list.
            int rebufferingCount = record.getRebufferingElapsedTimeList().size();
            float avgRebufferingElapsedTime = -1;
            if (rebufferingCount != 0) {
                avgRebufferingElapsedTime = MathUtils.avg(record.getRebufferingElapsedTimeList()) / 1000;
            }

            int seekingCount = record.getSeekingCount();
            float avgSeekingElapsedTime = -1;
            if (seekingCount != 0) {
                avgSeekingElapsedTime = MathUtils.avg(record.getSeekingBufferingElapsedTimeList()) / 1000;
            }
            // The cast keeps -1 for missing bandwidth data and drops any fraction.
            long averageBitrate = (long) getAverageBitrate(record.getBandwidthInfoList());

            // The text lists only measured metrics: first-frame, rebuffering and seeking fields
            // are added only under their own guards.
            String logMessage = "[ record " + record.getRecordId() + " ] : ";
            logMessage += formatLogMessage("playerType", record.getPlayerType());
            logMessage += formatLogMessage("firstPosition", record.getFirstPlayPosition());
            logMessage += formatLogMessage("lastPosition", record.getLastPlayPosition());
            logMessage += formatLogMessage("retryCount", record.getRetryCount());
            logMessage += formatLogMessage("renderedSuccess", record.isRenderedSuccess());

            // renderedSuccess 가 true 인 경우만 추가
            if (record.isRenderedSuccess()) {
                logMessage += formatLogMessage("renderedFirstFrameElapsedTime", formatFloat(renderedFirstFrameElapsedTime));
            }

            if (rebufferingCount > 0) {
                logMessage += formatLogMessage("rebufferingCount", rebufferingCount);
                logMessage += formatLogMessage("rebufferingAverageTime", formatFloat(avgRebufferingElapsedTime));
            }

            if (seekingCount > 0) {
                logMessage += formatLogMessage("seekingCount", seekingCount);
                logMessage += formatLogMessage("seekingBufferingAverageTime", formatFloat(avgSeekingElapsedTime));
            }

            if (CollectionUtils.isNotEmpty(record.getPlayedQualityInfoList())) {
                logMessage += formatQualityRecords(parseQualityInfos(record.getPlayedQualityInfoList()));
            }

            if (CollectionUtils.isNotEmpty(record.getBandwidthInfoList())) {
                logMessage += formatBandwidthInfos(record.getBandwidthInfoList());
            }

            // Each block ends with two <br> tags, keeping records apart in the log.
            logBuilder.addBaseInfo(logMessage, "<br><br>");
            Player player = record.getPlayer();
            Contents contents = playerAnalytics.getContents();
            // The rendering result is sent for every record; the playback metrics below only for
            // records that rendered a frame.
            sendIntegratedLog(player, averageBitrate, contents, Event.create(Event.Group.PLAY, Event.Type.RENDERING_SUCCESS, String.valueOf(isRenderedSuccess)));
            if (isRenderedSuccess) {
                sendIntegratedLog(player, averageBitrate, contents, Event.create(Event.Group.PLAY, Event.Type.REBUFFERING_COUNT, rebufferingCount));
                sendIntegratedLog(player, averageBitrate, contents, Event.create(Event.Group.PLAY, Event.Type.SEEKING_COUNT, seekingCount));
                if (rebufferingCount > 0) {
                    sendIntegratedLog(player, averageBitrate, contents, Event.create(Event.Group.PLAY, Event.Type.REBUFFERING_AVG_ELAPSED_TIME, avgRebufferingElapsedTime));
                }
                sendIntegratedLog(player, averageBitrate, contents, Event.create(Event.Group.PLAY, Event.Type.DROPPED_FRAMES, record.getDroppedFrames()));
                sendIntegratedLog(player, averageBitrate, contents, Event.create(Event.Group.PLAY, Event.Type.STREAM_CHANGED_COUNT, calculateStreamChangedCountOnAuto(record.getPlayedQualityInfoList())));
                // The auto-mode average is sent only when positive, so a record with no auto
                // entries or no auto time sends no event.
                if (calculateAverageBitrateOnAuto(record.getPlayedQualityInfoList()) > 0) {
                    sendIntegratedLog(player, averageBitrate, contents, Event.create(Event.Group.PLAY, Event.Type.AVERAGE_QUALITY_BITRATE, calculateAverageBitrateOnAuto(record.getPlayedQualityInfoList())));
                }
            }

            // -1 means the video decoder never finished initializing, so neither decoder nor DRM
            // timings are sent.
            if (record.getVideoDecoderInitializedTimeMs() != -1) {
                // The DRM value is the enabled-to-initialized span minus the decoder's own init
                // time; enabled at 1000, initialized at 1800 with 300 ms of init gives 500 ms,
                // sent as 0.5.
                long drmLicenseFetchTime = record.getVideoDecoderInitializedTimeMs() - record.getVideoDecoderEnabledTimeMs() - record.getVideoDecoderInitializationDurationMs();
                sendIntegratedLog(player, averageBitrate, contents, Event.create(Event.Group.PLAY, Event.Type.VIDEO_DECODER_INITIALIZATION_ELAPSED_TIME, formatDoubleValue((double) record.getVideoDecoderInitializationDurationMs() / 1000)));
                sendIntegratedLog(player, averageBitrate, contents, Event.create(Event.Group.PLAY, Event.Type.DRM_SESSION_ACQUIRE_ELAPSED_TIME, formatDoubleValue(drmLicenseFetchTime / 1000.0)));
            }
            // Audio is checked separately, so a record that initialized only one decoder still
            // reports that one.
            if (record.getAudioDecoderInitializedTimeMs() != -1) {
                sendIntegratedLog(player, averageBitrate, contents, Event.create(Event.Group.PLAY, Event.Type.AUDIO_DECODER_INITIALIZATION_ELAPSED_TIME, formatDoubleValue((double) record.getAudioDecoderInitializationDurationMs() / 1000)));
            }
        }
    }
}
