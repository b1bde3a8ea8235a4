/*
 * Static helpers for the player. They format second counts as clock strings, choose a resume
 * position from the content model or a local bookmark, and build a sorted quality list. They also
 * convert between seconds and milliseconds and render ExoPlayer formats, track groups and track
 * selections as "<br>"-separated debug text. getCorrectedStartPositionSec uses isOfflinePriority
 * to decide the source and formatPlayingTime for its log line, while both track parsers hand each
 * format to parseFormat. The only state is the log tag.
 */
package com.nhn.android.navertv.player.player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.nhn.android.navertv.DeveloperOptions;
import com.nhn.android.navertv.db.entity.BookmarkEntity;
import com.nhn.android.navertv.player.constants.SourceType;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogger;
import com.nhn.android.navertv.ui.model.my.MyPlayableContentModel;
import com.nhn.android.navertv.ui.model.my.constants.Quality;
import com.nhn.android.navertv.utils.NetworkUtils;
import com.nhn.android.navertv.utils.StringUtils;

import d.g.i.a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.ReadableInstant;

public class PlayerUtils {

    private static final String TAG = PlayerUtils.class.getSimpleName();

    /**
     * Uses a begin offset of 5, so the third value passed on to a.c is endOffset - 5.
     */
    static public int correctSeekProgress(int progress, int endOffset) {
        return correctSeekProgress(progress, endOffset, 5);
    }

    /**
     * Pads the leading field to two digits: 3725 gives "01:02:05" and 125 gives "02:05".
     */
    static public String formatPlayingTime(int totalRunningTimeSec) {
        return formatTime(totalRunningTimeSec, "%02d");
    }

    /**
     * Splits the total into hours, minutes and seconds, adding the hour field only when hours > 0.
     * firstFormat applies to whichever field leads, so the caller picks its padding. Example: 3725
     * gives 1 hour, 125 seconds left, then 2 minutes and 5 seconds.
     */
    static public String formatTime(int totalRunningTimeSec, String firstFormat) {
        int hours = totalRunningTimeSec / 3600;
        int left = totalRunningTimeSec % 3600;
        int minutes = left / 60;
        int seconds = left % 60;

        return hours > 0
                ? StringUtils.defaultLocaleFormat(firstFormat + ":%02d:%02d", hours, minutes, seconds)
                : StringUtils.defaultLocaleFormat(firstFormat + ":%02d", minutes, seconds);
    }

    /**
     * The leading field is unpadded: 65 gives "1:05" and 3725 gives "1:02:05".
     */
    static public String formatTrailerTime(int totalRunningTimeSec) {
        return formatTime(totalRunningTimeSec, "%d");
    }

    /**
     * Starts from the model's last played time and switches to the bookmark's only when a bookmark
     * exists and isOfflinePriority prefers it. The chosen value and its source are logged before
     * returning.
     */
    static public int getCorrectedStartPositionSec(@NonNull MyPlayableContentModel playableModel,
                                                   @Nullable BookmarkEntity bookmarkEntity) {
        int resumeTime = playableModel.getLastPlayedTimeInSeconds();
        String timeFrom = "playableModel.getLastPlayedTimeInSeconds()";
        if (bookmarkEntity != null && isOfflinePriority(playableModel, bookmarkEntity)) {
            resumeTime = bookmarkEntity.getLastPlayedTimeInSeconds();
            timeFrom = "bookmarkEntity.getLastPlayedTimeInSeconds()";
        }

        // A stored value of -1 or below means no position, so playback starts at 0 and the log
        // marks it "unset".
        if (resumeTime <= -1) {
            resumeTime = 0;
            timeFrom = "unset";
        }

        String resumeMessage = "[init resume time info] resumeTime : " + formatPlayingTime(resumeTime)
                + "(" + timeFrom + ")";
        McmsLogger.i(TAG, "getCalibratedResumeTimeInSec", McmsLogType.INFO_LOG, resumeMessage, playableModel,
                        playableModel.getUsageModel());
        return resumeTime;
    }

    /**
     * Works on a new ArrayList, so the caller's list is not modified. AUTO is added only when
     * includeAutoQuality is true and fixedToAuto is false, and the result is then ordered by
     * Quality.QualityDesc.
     */
    static public List<Quality> getQualityList(boolean includeAutoQuality, boolean fixedToAuto,
                                               List<Quality> streamSupports) {
        List<Quality> qualityList = new ArrayList<>(streamSupports);

        boolean shouldAppend = includeAutoQuality && fixedToAuto == false;
        if (shouldAppend) {
            qualityList.add(Quality.AUTO);
        }

        Collections.sort(qualityList, new Quality.QualityDesc());
        return qualityList;
    }

    /**
     * The bookmark wins whenever the network is down or the content is downloaded. Otherwise it
     * wins only when both saved times exist and the local one is strictly later; a missing time or
     * equal times give false.
     */
    private static boolean isOfflinePriority(@NonNull MyPlayableContentModel playableModel, @NonNull BookmarkEntity bookmarkEntity) {
        if (NetworkUtils.isNetworkNotConnected() || playableModel.isDownloaded()) {
            return true;
        } else {
            ReadableInstant localTime = bookmarkEntity.getLocalSavedTime();
            DateTime serverTime = bookmarkEntity.getServerSavedTime();
            if (localTime != null && serverTime != null) {
                return localTime.isAfter(serverTime);
            } else {
                return false;
            }
        }
    }

    /**
     * Passes progress, 0 and endOffset - beginOffset to a.c; with endOffset 100 and beginOffset 5
     * the third value is 95.
     */
    public static int correctSeekProgress(int progress, int endOffset, int beginOffset) {
        return a.c(progress, 0, endOffset - beginOffset);
    }

    /**
     * Values 0, 1 and 2 map to labels, and any other value yields "UNKNOWN".
     */
    public static String getBufferingTypeString(@Player.BufferingType int bufferingType) {
        switch (bufferingType) {
            case 0:
                return "FIRST";
            case 1:
                return "SEEK";
            case 2:
                return "RE";
            default:
                return "UNKNOWN";
        }
    }

    public static long toMills(int second) {
        return second * 1000;
    }

    /**
     * Keeps the fraction: 1500 ms gives 1.5.
     */
    public static double toSecWithPrecision(long ms) {
        return ms / 1000d;
    }

    /**
     * Divides as float, then the cast truncates toward zero: 1999 ms gives 1.
     */
    public static int toSec(long ms) {
        return (int) (ms / 1000f);
    }

    /**
     * The first line is the format's own string. Each non-null metadata entry then adds a line
     * tagged with its index, and a format without metadata yields only that first line.
     */
    public static String parseFormat(@NonNull Format format) {
        StringBuilder sb = new StringBuilder(format + "<br>");
        Metadata metadata = format.metadata;

        if (metadata == null) {
            return sb.toString();
        }

        for (int i = 0; i < metadata.length(); i++) {
            Metadata.Entry entry = metadata.get(i);
            if (entry != null) {
                sb.append("-[metadata").append(i).append("] ").append(entry).append("<br>");
            }
        }

        return sb.toString();
    }

    /**
     * Tags each format with its group and format index, for example "[group0, format1] ". Null
     * groups and formats are skipped, and an empty array yields "".
     */
    public static String parseTrackGroupArray(@NonNull TrackGroupArray trackGroupArray) {
        StringBuilder sb = new StringBuilder("");

        for (int groupIndex = 0; groupIndex < trackGroupArray.length; groupIndex++) {
            TrackGroup group = trackGroupArray.get(groupIndex);
            if (group != null) {
                for (int formatIndex = 0; formatIndex < group.length; formatIndex++) {
                    Format format = group.getFormat(formatIndex);
                    if (format != null) {
                        sb.append("[group").append(groupIndex).append(", format").append(formatIndex).append("] ")
                                .append(parseFormat(format));
                    }
                }
            }
        }

        return sb.toString();
    }

    /**
     * The tag is the runtime class's simple name followed by the selection index, then the format
     * index. Null selections and formats are skipped.
     */
    public static String parseTrackSelectionArray(@NonNull TrackSelectionArray selections) {
        StringBuilder sb = new StringBuilder("");

        for (int selectionIndex = 0; selectionIndex < selections.length; selectionIndex++) {
            TrackSelection trackSelection = selections.get(selectionIndex);

            if (trackSelection != null) {
                for (int formatIndex = 0; formatIndex < trackSelection.length(); formatIndex++) {
                    Format format = trackSelection.getFormat(formatIndex);
                    if (format != null) {
                        String name = trackSelection.getClass().getSimpleName();
                        sb.append("[").append(name).append(selectionIndex).append(", format").append(formatIndex).append("] ")
                                .append(parseFormat(format));
                    }
                }
            }
        }
        return sb.toString();
    }

    /**
     * The screen is secured for DRM sources, or whenever the developer test option is on.
     */
    public static boolean shouldSecureScreen(SourceType sourceType) {
        return sourceType.isDrm() || DeveloperOptions.isSecureScreenTestActivated();
    }
}
