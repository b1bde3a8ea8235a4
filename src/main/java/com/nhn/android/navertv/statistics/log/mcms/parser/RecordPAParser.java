/*
 * Turns each AnalyticsRecord of a PlayerAnalytics into a text line for the MCMS builder and into
 * an IntegratedLogEvent printed through NLogger. For each record, the loop first derives timings:
 * time to the first frame, rebuffering and seeking buffering averages, and average bitrate. It
 * then writes these values both ways. Values that do not apply to a record are left out of both
 * outputs, not written as -1.
 */
package com.nhn.android.navertv.statistics.log.mcms.parser;

import androidx.annotation.NonNull;

import com.naver.android.nlog.NLogLevel;
import com.nhn.android.navertv.network.client.model.integratedlog.Event;
import com.nhn.android.navertv.player.analytics.AnalyticsRecord;
import com.nhn.android.navertv.player.analytics.BandwidthInfo;
import com.nhn.android.navertv.player.analytics.PlayerAnalytics;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.statistics.log.integratedlog.IntegratedLogEvent;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.MathUtils;

import java.util.List;

public class RecordPAParser extends BasePlayerAnalyticsParser {

    private final static String TAG = "RecordPAParser";

    /**
     * 소숫점 3째자리까지만 유지합니다.
     * @param value 소숫점 전체를 표시할 숫자입니다.
     * @return 셋째 짜리까지만 유지된 숫자를 반환합니다.
     */
    private double formatDoubleValue(double value) {
        // Math.round returns a long, and dividing it by 1000.0 keeps three decimals, e.g. 1.23456
        // → round(1234.56) = 1235 → 1.235.
        return Math.round(1000.0 * value) / (double) 1000.0;
    }

    private double getAverageBitrate(List<BandwidthInfo> bandwidthInfoList) {
        if (CollectionUtils.isEmpty(bandwidthInfoList)) {
            // -1 marks "no samples". After the cast to long in parse, the check bitrateAvg > 0
            // keeps this value out of the log.
            return -1;
        }

        double sum = 0;
        for (BandwidthInfo bandwidthInfo : bandwidthInfoList) {
            sum += bandwidthInfo.getBitrateEstimate();
        }

        // A plain mean of the bitrate estimates, e.g. 1000 and 2000 give 1500.
        return (sum / (double) bandwidthInfoList.size());
    }

    @Override
    public void parse(@NonNull McmsLogEvent2.Builder builder, PlayerAnalytics playerAnalytics) {
        // A missing analytics object or an empty record list produces neither a builder entry nor
        // an NLogger event.
        if (playerAnalytics == null || CollectionUtils.isEmpty(playerAnalytics.getRecords())) {
            return;
        }

        for (AnalyticsRecord record : playerAnalytics.getRecords()) {
            boolean renderedSuccess = record.isRenderedSuccess();

            /* 플레이어 실행부터 첫 FirstFrame Rendering 까지 걸린 시간 */
            float renderedElapsedSeconds = -1;
            if (renderedSuccess) {
                // Both times are subtracted in the same units, and dividing by 1000F gives
                // seconds, e.g. execution at 1000 and first frame at 2500 → 1.5.
                long firstFrameElapsedTime = record.getRenderedFirstFrameTime() - record.getPlayerExecutionTime();
                renderedElapsedSeconds = firstFrameElapsedTime / 1000F;
            }
            /* 리버퍼링 총 횟수 */
            int rebufferingCount = record.getRebufferingElapsedTimeList().size();

            /*  리버퍼링 평균 증개 시간 (sec) */
            float rebufferingAvgTime;
            // Without this guard the average would be taken over an empty list. -1 stands for
            // "none", and that case is never logged because the matching output lines also check
            // rebufferingCount > 0.
            if (0 == rebufferingCount) {
                rebufferingAvgTime = -1;
            } else {
                rebufferingAvgTime = MathUtils.avg(record.getRebufferingElapsedTimeList()) / 1000F;
            }

            /* 시킹 총 횟수 */
            int seekingCount = record.getSeekingCount();

            /* 시킹 버퍼링 평균 증개 시간(sec) */
            float seekingBufferingAvgTime = -1;
            // The average uses the seeking buffering list, while the guard uses getSeekingCount,
            // so a record with seeks gets an average even if that list holds fewer entries than
            // the count.
            if (0 != seekingCount) {
                List<Long> seekingBufferingTimeList = record.getSeekingBufferingElapsedTimeList();
                seekingBufferingAvgTime = MathUtils.avg(seekingBufferingTimeList) / 1000F;
            }

            /* 평균 비트레이트 */
            long bitrateAvg = (long)getAverageBitrate(record.getBandwidthInfoList());

            String previewMessage = "[ record " + record.getRecordId() + " ] : ";

            String spec = previewMessage;
            String content = "";

            content += formatLogMessage("playerType", record.getPlayerType());
            content += formatLogMessage("firstPosition", record.getFirstPlayPosition());
            content += formatLogMessage("lastPosition", record.getLastPlayPosition());
            content += formatLogMessage("retryCount", record.getRetryCount());
            content += formatLogMessage("renderedSuccess", record.isRenderedSuccess());
            // Each optional field is appended only when its guard holds, so the -1 placeholders
            // above never reach the text.
            content += (record.isRenderedSuccess()) ? formatLogMessage("renderedFirstFrameElapsedTime", formatFloat(renderedElapsedSeconds)) : "";
            content += (rebufferingCount > 0) ? formatLogMessage("rebufferingCount", rebufferingCount) : "";
            content += (rebufferingCount > 0) ? formatLogMessage("rebufferingAverageTime", formatFloat(rebufferingAvgTime)) : "";
            content += (seekingCount > 0) ? formatLogMessage("seekingCount", seekingCount) : "";
            content += (seekingCount > 0) ? formatLogMessage("seekingBufferingAverageTime", formatFloat(seekingBufferingAvgTime)) : "";

            // Quality and bandwidth details are built by helpers of BasePlayerAnalyticsParser and
            // are skipped entirely for empty lists.
            if (CollectionUtils.isNotEmpty(record.getPlayedQualityInfoList())) {
                List<QualityInfoRecord> qualityInfoRecords = parseQualityInfos(record.getPlayedQualityInfoList());
                content += formatQualityRecords(qualityInfoRecords);
            }

            if (CollectionUtils.isNotEmpty(record.getBandwidthInfoList())) {
                content += formatBandwidthInfos(record.getBandwidthInfoList());
            }

            spec += content;

            // Each record's line ends with "<br><br>", while TotalPAParser ends its summary with a
            // single "<br>".
            builder.addBaseInfo(spec, "<br><br>");

            // Each record gets its own integrated event, tagged with that record's player and the
            // shared contents of the analytics object.
            IntegratedLogEvent.Builder analyticsBuilder = IntegratedLogEvent
                    .newBuilder(NLogLevel.INFO, TAG)
                    .setPlayer(record.getPlayer())
                    .setContents(playerAnalytics.getContents());

            // The rendering result is sent for every record, including failed ones, as the strings
            // "true" or "false".
            analyticsBuilder
                    .addEvent(Event.create(Event.Group.PLAY, Event.Type.RENDERING_SUCCESS, String.valueOf(renderedSuccess)));

            // Rebuffering and seeking counts, bitrate and rebuffering average are only meaningful
            // once a frame was shown, so records that never rendered send none of them.
            if (renderedSuccess) {
                analyticsBuilder
                        .addEvent(Event.create(Event.Group.PLAY, Event.Type.REBUFFERING_COUNT, rebufferingCount))
                        .addEvent(Event.create(Event.Group.PLAY, Event.Type.SEEKING_COUNT, seekingCount));

                if (bitrateAvg > 0) {
                    analyticsBuilder
                            .setBitrate(bitrateAvg);
                }

                if (rebufferingCount > 0) {
                    analyticsBuilder
                            .addEvent(Event.create(Event.Group.PLAY, Event.Type.REBUFFERING_AVG_ELAPSED_TIME, rebufferingAvgTime));
                }
            }

            // Dropped frames are reported whether or not rendering succeeded.
            analyticsBuilder
                    .addEvent(Event.create(Event.Group.PLAY, Event.Type.DROPPED_FRAMES, record.getDroppedFrames()));

            // -1 means the video decoder was never initialized, so no decoder or DRM timings exist
            // for this record.
            if (record.getVideoDecoderInitializedTimeMs() != -1){
                // Whatever time lies between enabling the decoder and its initialization
                // finishing, beyond the initialization itself, is reported as DRM session
                // acquisition, e.g. enabled 100, initialized 900, duration 300 → 500 ms → 0.5 s.
                long videoAcquiredMs = record.getVideoDecoderInitializedTimeMs() - record.getVideoDecoderEnabledTimeMs() - record.getVideoDecoderInitializationDurationMs();
                analyticsBuilder
                        .addEvent(Event.create(Event.Group.PLAY, Event.Type.VIDEO_DECODER_INITIALIZATION_ELAPSED_TIME, formatDoubleValue(record.getVideoDecoderInitializationDurationMs()/1000.0)))
                        .addEvent(Event.create(Event.Group.PLAY, Event.Type.DRM_SESSION_ACQUIRE_ELAPSED_TIME, formatDoubleValue(videoAcquiredMs/1000.0)));
            }
            if (record.getAudioDecoderInitializedTimeMs() != -1) {
                analyticsBuilder
                        .addEvent(Event.create(Event.Group.PLAY, Event.Type.AUDIO_DECODER_INITIALIZATION_ELAPSED_TIME, formatDoubleValue(record.getAudioDecoderInitializationDurationMs()/1000.0)));
            }

            // Printed once per record, inside the loop, so N records give N integrated log events.
            NLogger.print(analyticsBuilder.build());
        }
    }
}
