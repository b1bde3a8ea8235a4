/*
 * Reduces all AnalyticsRecords of a PlayerAnalytics to one summary line for the MCMS builder. A
 * single pass over the records collects the first player execution time, the first render, totals
 * of rebuffering and seeking buffering time with their counts, and merged quality and bandwidth
 * lists. The line is then built from these totals, with averages converted from milliseconds to
 * seconds, and the supported qualities are appended. Unlike RecordPAParser, it writes only to the
 * builder.
 */
package com.nhn.android.navertv.statistics.log.mcms.parser;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.player.analytics.AnalyticsRecord;
import com.nhn.android.navertv.player.analytics.BandwidthInfo;
import com.nhn.android.navertv.player.analytics.PlayerAnalytics;
import com.nhn.android.navertv.player.analytics.QualityInfo;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.MathUtils;

import java.util.ArrayList;
import java.util.List;

public class TotalPAParser extends BasePlayerAnalyticsParser {

    @Override
    public void parse(@NonNull McmsLogEvent2.Builder builder, PlayerAnalytics playerAnalytics) {
        if (playerAnalytics == null) {
            return;
        }

        // These lists gather entries from every record, so the quality and bandwidth sections
        // describe the whole session, not a single player.
        List<QualityInfo> qualityInfoList = new ArrayList<>();
        List<BandwidthInfo> bandwidthInfoList = new ArrayList<>();

        // 플레이어 실행 시간
        long firstPlayerExecution = -1;
        long lastExecution = -1;
        // 첫 프레임 렌더링 시간
        long renderedTime = -1;
        // 정상 렌더링 유무
        boolean renderedSuccess = false;
        // 리버퍼링 총 횟수
        int totalRebufferingCount = 0;
        // 리버퍼링 총 시간 (ms)
        float totalRebufferingElapsedTime = 0;
        // 시킹 총 횟수
        int totalSeekingCount = 0;
        // 시킹 버퍼링 총 시간(ms)
        float totalSeekingBufferingElapsedTime = 0;

        if (CollectionUtils.isNotEmpty(playerAnalytics.getRecords())) {
            // 처음 실행한 플레이어 데이터를 일단 참조
            for (AnalyticsRecord record : playerAnalytics.getRecords()) {
                // The first record with a known execution time (not -1) sets the session start,
                // and later records never change it.
                if (firstPlayerExecution == -1 && record.getPlayerExecutionTime() != -1) {
                    firstPlayerExecution = record.getPlayerExecutionTime();
                }

                if (record.isRenderedSuccess()) {
                    renderedSuccess = true;
                    if (renderedTime == -1) {
                        // Only the first successful record sets the render time, measured from the
                        // session start, not from that record's own execution time.
                        renderedTime = record.getRenderedFirstFrameTime() - firstPlayerExecution;
                    }
                }

                // 리버퍼링 평균 시간 계산을 위한 데이터 합산
                int rebufferingCount = record.getRebufferingElapsedTimeList().size();
                // Sums and counts are kept apart so the average can be weighted by the number of
                // events across all records. Averaging each record's own average would not be
                // weighted that way.
                if (rebufferingCount > 0) {
                    totalRebufferingCount += rebufferingCount;
                    totalRebufferingElapsedTime += MathUtils.sum(record.getRebufferingElapsedTimeList());
                }

                // 시킹 발생시 시킹버퍼링 평균 시간 계산 을 위한 데이터 합산
                int seekingCount = record.getSeekingCount();
                if (seekingCount > 0) {
                    totalSeekingCount += seekingCount;
                    totalSeekingBufferingElapsedTime += MathUtils.sum(record.getSeekingBufferingElapsedTimeList());
                }

                if (CollectionUtils.isNotEmpty(record.getPlayedQualityInfoList())) {
                    qualityInfoList.addAll(record.getPlayedQualityInfoList());
                }

                if (CollectionUtils.isNotEmpty(record.getBandwidthInfoList())) {
                    bandwidthInfoList.addAll(record.getBandwidthInfoList());
                }

                // Overwritten on every pass, so after the loop it holds the finish time of the
                // last record in list order.
                lastExecution = record.getFinishTime();
            }
        }

        String previewMessage = "[Total PA] : ";

        String spec = previewMessage;
        String content;

        content = formatLogMessage("isFilePlay", playerAnalytics.isFilePlay());
        content += formatLogMessage("renderedSuccess", renderedSuccess);
        content += renderedSuccess ? formatLogMessage("renderedFirstFrameElapsedTime", formatFloat(renderedTime / 1000F)) : "";
        // Total run time spans from the first execution to the last record's finish, e.g. 2000 and
        // 62000 → 60.0 seconds.
        content += (lastExecution != -1) ? formatLogMessage("totalExecutionTime", formatFloat((lastExecution - firstPlayerExecution) / 1000F)) : "";
        content += formatLogMessage("totalRebufferingCount", totalRebufferingCount);
        // The total in ms is divided by count × 1000 to get average seconds, e.g. 3000 ms over 2
        // rebufferings → 3000 / 2000 = 1.5. The guard keeps the divisor from being zero.
        content += (totalRebufferingCount > 0) ? formatLogMessage("totalAvgRebufferingElapsedTime", formatFloat(totalRebufferingElapsedTime / (totalRebufferingCount * 1000F))) : "";
        content += formatLogMessage("totalSeekingBufferingCount", totalSeekingCount);
        content += ((totalSeekingCount > 0) ? formatLogMessage("totalAvgSeekingBufferingElapsedTime", formatFloat(totalSeekingBufferingElapsedTime / (totalSeekingCount * 1000F))) : "");

        StringBuilder builder1 = new StringBuilder("");
        // Each supported quality is written as "[ quality : bitrate ], ". With none, the key is
        // still written with an empty value.
        if (CollectionUtils.isNotEmpty(playerAnalytics.getSupportedQualityInfos())) {
            for (QualityInfo qualityInfo : playerAnalytics.getSupportedQualityInfos()) {
                builder1.append("[ ").append(qualityInfo.getPlayedQuality())
                        .append(" : ").append(qualityInfo.getBitrate()).append(" ], ");
            }
        }

        content += formatLogMessage("supportedQualities", builder1.toString());

        // The helpers run on the merged lists even when they are empty, unlike the per-record
        // parser, which skips empty lists.
        List<QualityInfoRecord> qualityInfoRecords = parseQualityInfos(qualityInfoList);
        content += formatQualityRecords(qualityInfoRecords);

        content += formatBandwidthInfos(bandwidthInfoList);

        spec = spec + content;

        builder.addBaseInfo(spec, "<br>");
    }
}
