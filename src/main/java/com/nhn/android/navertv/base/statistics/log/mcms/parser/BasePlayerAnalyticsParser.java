/*
 * Turns player analytics records into short text fragments for an MCMS log event. Bandwidth
 * samples become overall average bitrates plus one digit per group of 12 samples, and quality
 * records become play-time summaries per quality, split into auto and fixed selection.
 * parseQualityInfos builds a map sorted by the shared comparator, and formatQualityRecords walks
 * that map in order, so auto entries come first and lower default bitrates come before higher ones
 * on each side. quantizeBitrate turns each group average into one digit capped at 9. The class is
 * abstract and defines no parse of its own, so concrete subclasses use these helpers.
 */
package com.nhn.android.navertv.base.statistics.log.mcms.parser;

import android.util.Pair;

import com.nhn.android.navertv.base.player.analytics.BandwidthInfo;
import com.nhn.android.navertv.base.player.analytics.PlayerAnalytics;
import com.nhn.android.navertv.base.player.analytics.QualityInfo;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogParser;
import com.nhn.android.navertv.base.ui.model.my.constants.Quality;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.MathUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * PlayerAnalytics 로깅시 활용하는 Parser
 */
public abstract class BasePlayerAnalyticsParser extends McmsLogParser<PlayerAnalytics> {
    /**
     * Number of kept bandwidth samples averaged into one digit of each flow string.
     */
    protected static final int BITRATE_GROUP_SIZE = 12;
    protected static final int UNSET_VALUE = -1;
    /**
     * Orders the keys of the TreeMap built in parseQualityInfos. TreeMap also treats a comparison
     * of 0 as the same key, so two pairs with the same auto flag and the same default bitrate
     * share one entry.
     */
    protected static final Comparator<Pair<Boolean, Quality>> comparator = (a, b) -> compareQualityPairs(a, b);

    /**
     * Auto (first true) sorts before fixed, and within the same flag the lower default bitrate
     * comes first; e.g. (true, q) against (false, q) returns -1 whatever the bitrates.
     */
    private static int compareQualityPairs(final Pair<Boolean, Quality> a, final Pair<Boolean, Quality> b) {
        if (a.first && !b.first) {
            return -1;
        }
        if (!a.first && b.first) {
            return 1;
        }
        final int aValue = a.second.getDefaultBitrate();
        final int bValue = b.second.getDefaultBitrate();
        // Only the sign of the difference matters, and it gives ascending order by default
        // bitrate.
        return aValue - bValue;
    }

    /**
     * bandwidthInfos 가공
     * ex. 12개 단위로 그룹핑 :: 021223292022
     *
     * @param infos bandwidth infos
     * @return String
     */
    protected String formatBandwidthInfos(final List<BandwidthInfo> infos) {
        // A null or empty list gives an empty string, so the caller appends nothing.
        if (CollectionUtils.isEmpty(infos)) {
            return "";
        }

        // count also includes samples skipped below for a non-positive elapsed time, so both
        // overall averages divide by every sample, not only the summed ones.
        final int count = infos.size();
        final StringBuilder group = new StringBuilder("");
        final StringBuilder estimateGroup = new StringBuilder("");

        // totalBytes and subTotalBytes add up rates in bits per second, not byte counts.
        long totalBytes = 0;
        long subTotalBytes = 0;
        long totalEstimate = 0;
        long subTotalEstimate = 0;
        int groupCount = 0;

        for (final BandwidthInfo info : infos) {
            // Skipping zero or negative elapsed times avoids division by zero; these samples add
            // nothing to the sums or to groupCount.
            if (info.getElapsedMs() <= 0) {
                continue;
            }
            final long bytes = info.getBytes();
            final long ms = info.getElapsedMs();
            // Multiplying by 8 turns bytes into bits and multiplying by 1000 turns milliseconds
            // into seconds; e.g. 125,000 bytes over 500 ms gives 2,000,000 bps.
            final long rate = (bytes * 8 * 1000) / ms;
            totalBytes += rate;
            subTotalBytes += rate;

            final long estimate = info.getBitrateEstimate();
            totalEstimate += estimate;
            subTotalEstimate += estimate;

            groupCount++;
            // After every 12 kept samples, the group's average rate and average estimate each
            // become one digit and the subtotals reset, so each character of a flow string stands
            // for one group.
            if (groupCount == BITRATE_GROUP_SIZE) {
                final long avgBytes = (subTotalBytes / groupCount);
                subTotalBytes = 0;
                group.append(quantizeBitrate(avgBytes));

                final long avgEstimate = (subTotalEstimate / groupCount);
                subTotalEstimate = 0;
                estimateGroup.append(quantizeBitrate(avgEstimate));

                groupCount = 0;
            }
        }

        // A final partial group is averaged over its own size rather than 12; e.g. 5 leftover
        // samples are divided by 5.
        if (groupCount > 0) {
            final long avgBytes = (subTotalBytes / groupCount);
            group.append(quantizeBitrate(avgBytes));

            final long avgEstimate = (subTotalEstimate / groupCount);
            estimateGroup.append(quantizeBitrate(avgEstimate));
        }

        String result = "";
        // Overall averages use integer division, so fractions of a bit per second are dropped.
        result += "<br>" + formatLogMessage("numberOfEvaluation", count);
        result += formatLogMessage("rawAvgBitrate", totalBytes / count);
        result += formatLogMessage("rawBitrateFlow", group.toString());
        result += formatLogMessage("estimatedAvgBitrate", totalEstimate / count);
        result += formatLogMessage("estimatedBitrateFlow", estimateGroup.toString());
        return result;
    }

    /**
     * Formats with two decimal places; e.g. 3.456f becomes 3.46.
     */
    protected String formatFloat(final float floatNumber) {
        return StringUtils.defaultLocaleFormat("%.2f", floatNumber);
    }

    /**
     * qualitiyInfos 가공
     *
     * @param infos quality infos
     * @return String
     */
    protected String formatQualityRecords(final Map<Pair<Boolean, Quality>, List<Long>> infos) {
        // A null or empty map gives an empty string.
        if (CollectionUtils.isEmpty(infos)) {
            return "";
        }

        final StringBuilder autoGroup = new StringBuilder("");
        final StringBuilder fixedGroup = new StringBuilder("");

        int count = 0;
        // Entries are visited in the map's own order; with the TreeMap from parseQualityInfos,
        // that means auto first and then ascending bitrate.
        for (final Map.Entry<Pair<Boolean, Quality>, List<Long>> entry : infos.entrySet()) {
            // The separator depends on the count across both groups, so the first fixed entry
            // still gets a leading comma when any auto entry came before it.
            final String separator = (count != 0 ? "," : "");
            final Pair<Boolean, Quality> info = entry.getKey();
            // Milliseconds are summed and shown as seconds. size counts only the durations that
            // were stored, so a key whose intervals were all non-positive shows 0.00 and 0.
            final float seconds = MathUtils.sum(entry.getValue()) / 1000f;
            final int size = entry.getValue().size();
            final String message = separator + " [ " + info.second + ", " + formatFloat(seconds) + ", " + size + " ] ";

            if (info.first) {
                autoGroup.append(message);
            } else {
                fixedGroup.append(message);
            }
            count++;
        }

        String result = "";
        if (StringUtils.isNotBlank(autoGroup.toString())) {
            result += formatLogMessage("AUTO", autoGroup.toString());
        }
        if (StringUtils.isNotBlank(fixedGroup.toString())) {
            result += formatLogMessage("FIXED", fixedGroup.toString());
        }

        // The leading break is added only when at least one group was written.
        if (StringUtils.isNotBlank(result)) {
            result = "<br>" + result;
        }

        return result;
    }

    /**
     * Map으로 정제된 qualityInfos 반환 함수.
     *
     * @param infos qualityInfos
     * @return qualityInfos Map
     */
    protected Map<Pair<Boolean, Quality>, List<Long>> parseQualityInfos(final List<QualityInfo> infos) {
        // The map is sorted by the shared comparator and is returned even for empty input, so
        // callers always get a non-null map.
        final Map<Pair<Boolean, Quality>, List<Long>> map = new TreeMap<>(comparator);

        if (CollectionUtils.isEmpty(infos)) {
            return map;
        }

        for (final QualityInfo info : infos) {
            final Pair<Boolean, Quality> key = Pair.create(info.isAuto(), info.getPlayedQuality());
            // The list is created on the key's first appearance, so the key stays in the map even
            // if none of its durations are positive.
            if (map.get(key) == null) {
                map.put(key, new ArrayList<>());
            }
            // Only positive intervals are stored; zero-length or reversed time ranges are dropped.
            final long duration = info.getEndTimeMs() - info.getStartTimeMs();
            if (duration > 0) {
                map.get(key).add(duration);
            }
        }

        return map;
    }

    /**
     * 500kb 단위 양자화
     * ex. 12,345,678 -> 24.69 -> 9 (9 이상은 9로 표시)
     *
     * @param bitrate bitrate
     * @return 양자화한 비트레이트
     */
    protected String quantizeBitrate(final long bitrate) {
        // Each step is 500,000 bps and the division truncates; e.g. 1,234,567 / 500,000 gives "2",
        // and any rate of 5,000,000 or more becomes "9".
        final long quatize = 500 * 1000;
        final long group = bitrate / quatize;
        return String.valueOf(group > 9 ? 9 : group);
    }
}
