/*
 * Shared helpers for parsers that turn player analytics into MCMS log text. Quality-change records
 * are grouped by their auto flag and played quality, and the play time for each group is summed.
 * Bandwidth samples become raw and estimated average bitrates, plus a short flow string with one
 * digit for each group of samples. A subclass calls parseQualityInfos first and passes the
 * returned map to formatQualityRecords, while formatBandwidthInfos works on its own. No state is
 * kept between calls, and each non-empty result starts with "<br>" so the sections stack in the
 * log.
 */
package com.nhn.android.navertv.statistics.log.mcms.parser;

import android.util.Pair;

import com.nhn.android.navertv.player.analytics.BandwidthInfo;
import com.nhn.android.navertv.player.analytics.PlayerAnalytics;
import com.nhn.android.navertv.player.analytics.QualityInfo;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogParser;
import com.nhn.android.navertv.ui.model.my.constants.Quality;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.MathUtils;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 버퍼링, 품질변경, Bitrate Flow 로그를 기록한다.
 */
public abstract class BasePlayerAnalyticsParser extends McmsLogParser<PlayerAnalytics> {

    /**
     * Number of consecutive usable bandwidth samples averaged into one digit of a flow string; 30
     * samples give groups of 12, 12 and 6, so three digits.
     */
    protected static final int BITRATE_GROUP_SIZE = 12;

    // AUTO 를 FIXED 보다 앞에 두고, 같은 종류끼리는 기본 비트레이트 오름차순으로 정렬한다.
    protected static final Comparator<Pair<Boolean, Quality>> comparator = (g1, g2) -> {
        if (g1.first && !g2.first) {
            return -1;
        } else if (!g1.first && g2.first) {
            return 1;
        } else {
            // Same kind, so the lower default bitrate sorts first; a result of 0 makes the TreeMap
            // treat the two keys as one entry, even when their Quality differs.
            return g1.second.getDefaultBitrate() - g2.second.getDefaultBitrate();
        }
    };

    protected static final int UNSET_VALUE = -1;

    /**
     * Buckets each played segment by its (isAuto, played quality) key and collects the segment's
     * end minus start time, which formatQualityRecords treats as milliseconds; a null or empty
     * list yields an empty map.
     */
    protected Map<Pair<Boolean, Quality>, List<Long>> parseQualityInfos(List<QualityInfo> qualityInfos) {
        Map<Pair<Boolean, Quality>, List<Long>> groups = new TreeMap<>(comparator);

        if (CollectionUtils.isEmpty(qualityInfos)) {
            return groups;
        }

        for (QualityInfo qualityInfo : qualityInfos) {
            Pair<Boolean, Quality> qualityGroup = Pair.create(qualityInfo.isAuto(), qualityInfo.getPlayedQuality());
            // The group is created before the duration check, so a quality that was selected but
            // never ran still appears, with time 0.00 and count 0.
            if (groups.get(qualityGroup) == null) {
                groups.put(qualityGroup, new ArrayList<>());
            }
            long diff = qualityInfo.getEndTime() - qualityInfo.getStartTime();
            // Zero or negative spans, such as start 5000 and end 5000, add neither time nor a
            // count.
            if (diff > 0) {
                groups.get(qualityGroup).add(diff);
            }
        }
        return groups;
    }

    // [품질, 누적 시간(초), 재생 횟수] 단위로 나눠 재생 로그 기록한다.
    protected String formatQualityRecords(Map<Pair<Boolean, Quality>, List<Long>> groups) {
        if (CollectionUtils.isEmpty(groups)) {
            return "";
        }
        String result = "";
        StringBuilder autoStringBuilder = new StringBuilder("");
        StringBuilder fixedStringBuilder = new StringBuilder("");

        int idx = 0;
        for (Map.Entry<Pair<Boolean, Quality>, List<Long>> entry : groups.entrySet()) {
            // The separator uses the index across both builders, so when AUTO entries exist the
            // first FIXED entry still starts with a comma.
            String sep = (idx != 0 ? "," : "");
            Pair<Boolean, Quality> qualityGroup = entry.getKey();
            // The millisecond sum is divided by 1000f to get seconds; the count is the number of
            // segments with a positive duration.
            String infoStr = sep + " [ " + qualityGroup.second + ", " + formatFloat(MathUtils.sum(entry.getValue()) / 1000f) + ", " + entry.getValue().size() + " ] ";
            if (qualityGroup.first) {
                autoStringBuilder.append(infoStr);
            } else {
                fixedStringBuilder.append(infoStr);
            }
            idx++;
        }

        if (StringUtils.isNotBlank(autoStringBuilder.toString())) {
            result += formatLogMessage("AUTO", autoStringBuilder.toString());
        }
        if (StringUtils.isNotBlank(fixedStringBuilder.toString())) {
            result += formatLogMessage("FIXED", fixedStringBuilder.toString());
        }
        // An empty map already returned "" above, so from here at least one section exists and the
        // result gets a leading "<br>".
        if (StringUtils.isNotBlank(result)) {
            result = "<br>" + result;
        }
        return result;
    }

    /**
     * Formats with two decimal places through StringUtils.defaultLocaleFormat, so 4.0f becomes
     * 4.00 under a dot-decimal locale.
     */
    protected String formatFloat(float f) {
        return StringUtils.defaultLocaleFormat("%.2f", f);
    }

    /**
     * Each sample's bitrate is bytes * 8000 / elapsedMs in bits per second; 125,000 bytes in 500
     * ms gives 2,000,000.
     */
    protected String formatBandwidthInfos(List<BandwidthInfo> bandwidthInfos) {
        if (CollectionUtils.isEmpty(bandwidthInfos)) {
            return "";
        }
        // The averages below divide by the full list size, which includes skipped samples; it
        // cannot be zero because an empty list returned above.
        final int infoCount = bandwidthInfos.size();
        long totalEstimateSum = 0L;
        long totalBytesPerSecond = 0L;
        int groupCount = 0;
        long bandwidthSum = 0;
        long estimateSum = 0;

        StringBuilder sbEstimateGroups = new StringBuilder("");
        StringBuilder sbGroups = new StringBuilder("");

        for (BandwidthInfo bandwidthInfo : bandwidthInfos) {
            // A sample with no elapsed time is skipped, which avoids dividing by zero on the next
            // line.
            if (bandwidthInfo.getElapsedMs() <= 0) {
                continue;
            }
            long bytesPerSecond = bandwidthInfo.getBytes() * 8000L / bandwidthInfo.getElapsedMs();
            totalBytesPerSecond += bytesPerSecond;
            bandwidthSum += bytesPerSecond;


            totalEstimateSum += bandwidthInfo.getBitrateEstimate();
            estimateSum += bandwidthInfo.getBitrateEstimate();
            ++groupCount;

            // A full group emits one digit for the raw average and one for the estimated average,
            // then its running sums reset.
            if (groupCount == BITRATE_GROUP_SIZE) {
                sbGroups.append(quantizeBitrate(bandwidthSum / groupCount));
                sbEstimateGroups.append(quantizeBitrate(estimateSum / groupCount));

                groupCount = 0;
                bandwidthSum = 0;
                estimateSum = 0;
            }
        }
        // A trailing partial group is averaged over its own count, so the tail still gets a digit.
        if (groupCount > 0) {
            sbGroups.append(quantizeBitrate(bandwidthSum / groupCount));
            sbEstimateGroups.append(quantizeBitrate(estimateSum / groupCount));
        }

        String bitrateDetailLog = "";
        bitrateDetailLog += "<br>" + formatLogMessage("numberOfEvaluation", infoCount);
        bitrateDetailLog += formatLogMessage("rawAvgBitrate", totalBytesPerSecond / infoCount);
        bitrateDetailLog += formatLogMessage("rawBitrateFlow", sbGroups.toString());
        bitrateDetailLog += formatLogMessage("estimatedAvgBitrate", totalEstimateSum / infoCount);
        bitrateDetailLog += formatLogMessage("estimatedBitrateFlow", sbEstimateGroups.toString());

        return bitrateDetailLog;
    }

    // 500,000 단위로 나눈 값을 최대 9 까지의 한 자리 숫자로 표현한다.
    protected String quantizeBitrate(long bitrate) {
        // Integer division: 1,499,999 gives 2, and 6,000,000 gives 12, which is then capped to 9.
        bitrate /= 500_000L;

        final long BIG_INT = 9L;
        if (bitrate > BIG_INT) {
            bitrate = BIG_INT;
        }

        return String.valueOf(bitrate);
    }
}
