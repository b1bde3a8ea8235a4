/*
 * Static player helpers that convert between seconds and milliseconds, format seconds as clock
 * strings and clamp seek positions. They also pick a resume position, build the quality menu and
 * render ExoPlayer formats and tracks as text separated by "<br>". No state is kept apart from the
 * logging tag. formatPlayingTime and formatTrailerTime both go through formatTime.
 * getCorrectedStartPositionSec relies on isOfflinePriority to choose between the model's saved
 * position and the bookmark's.
 */
package com.nhn.android.navertv.base.player.player;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.nhn.android.navertv.base.DeveloperOptions;
import com.nhn.android.navertv.base.db.entity.BookmarkEntity;
import com.nhn.android.navertv.base.player.constants.SourceType;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogger;
import com.nhn.android.navertv.base.ui.model.my.MyPlayableContentModel;
import com.nhn.android.navertv.base.ui.model.my.constants.Quality;
import com.nhn.android.navertv.base.utils.NetworkUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Description : 많은 곳에서 쓰이거나 클래스에 적합하지 않은 유틸은 이곳에서 관리한다.
 */
public class PlayerUtils {


    /**
     * Tag passed to McmsLogger when the resume position is logged.
     */
    private static final String TAG = PlayerUtils.class.getSimpleName();

    /**
     * Uses a margin of 5, so with maxProgress 100 a progress of 98 becomes 95 and a progress of -3
     * becomes 0.
     */
    public static int correctSeekProgress(int progress, int maxProgress){
        return correctSeekProgress(progress, maxProgress, 5);
    }

    public static String formatPlayingTime(int timeToSec) {
        return formatTime(timeToSec, "%02d");
    }

    /**
     * Splits seconds into hours, minutes and seconds. The hour field is shown only when it is
     * non-zero, and startFormat formats the leading field. For example, 3725 gives 1, 2 and 5,
     * which prints as "01:02:05" with "%02d" or "1:02:05" with "%d". An input of 125 gives "02:05"
     * or "2:05".
     */
    public static String formatTime(int timeToSec, String startFormat) {
        int hour = timeToSec / PlayerConstants.HOUR_MILL_TO_SEC;
        int min = (timeToSec % PlayerConstants.HOUR_MILL_TO_SEC) / PlayerConstants.MIN_MILL_TO_SEC;
        // Taking the remainder by 3600 and then by 60 gives the same result as a single remainder
        // by 60.
        int sec = ((timeToSec % PlayerConstants.HOUR_MILL_TO_SEC) % PlayerConstants.MIN_MILL_TO_SEC);
        String result;
        if (hour > 0) {//시간 표시
            result = StringUtils.defaultLocaleFormat(startFormat + ":%02d:%02d", hour, min, sec);
        } else {
            result = StringUtils.defaultLocaleFormat(startFormat + ":%02d", min, sec);
        }
        return result;
    }

    public static String formatTrailerTime(int timeToSec) {
        return formatTime(timeToSec, "%d");
    }

    /**
     * Starts from the model's last played time and switches to the bookmark's time only when a
     * bookmark exists and isOfflinePriority accepts it. Whichever value is chosen is then reduced
     * to 0 if it is unset, and logged along with the reason.
     */
    public static int getCorrectedStartPositionSec(@NonNull MyPlayableContentModel playableModel,
                                                   @Nullable BookmarkEntity bookmarkEntity) {
        int resumeTimeSec = playableModel.getLastPlayedTimeInSeconds();
        String reason = "playableModel.getLastPlayedTimeInSeconds()";
        if (bookmarkEntity != null && isOfflinePriority(playableModel, bookmarkEntity)) {
            resumeTimeSec = bookmarkEntity.getLastPlayedTimeInSeconds();
            reason = "bookmarkEntity.getLastPlayedTimeInSeconds()";
        }
        // For an int, "<= -1" is the same test as any negative value, so every negative position
        // restarts playback at 0.
        if (resumeTimeSec <= -1) { // unset
            resumeTimeSec = 0;
            reason = "unset";
        }
        McmsLogger.i(TAG, "getCalibratedResumeTimeInSec", McmsLogType.INFO_LOG,
                "[init resume time info] resumeTime : " + formatPlayingTime(resumeTimeSec) + "(" + reason + ")",
                playableModel, playableModel.getUsageModel()
        );
        return resumeTimeSec;
    }

    public static List<Quality> getQualityList(boolean supportsAutoQuality,
                                               boolean isDownloadedContents,
                                               List<Quality> supportedQualityList) {
        // Copies the list so that adding AUTO and sorting never change the caller's list.
        List<Quality> result = new ArrayList<>(supportedQualityList);
        // AUTO is offered only when the stream supports it and the content is not a downloaded
        // file.
        if (supportsAutoQuality && !isDownloadedContents) {
            result.add(Quality.AUTO);
        }

        Collections.sort(result, new Quality.QualityDesc());
        return result;
    }

    /**
     * Returns true whenever there is no network or the content is downloaded. Otherwise the
     * bookmark wins only when its local save time is strictly later than its server save time.
     */
    private static boolean isOfflinePriority(@NonNull MyPlayableContentModel playableModel,
                                             @NonNull BookmarkEntity bookmarkEntity) {
        if (NetworkUtils.isNetworkNotConnected() || playableModel.isDownloaded()) {
            // 오프라인 상태면, 재생 위치 저장 시간 유효 검사없이 BookmarkEntity 재생시점 우선
            return true;
        } else {
            // 온라인 상태면, 재생 위치 저장 시간이 서버시간을 초과한 경우로 제한
            DateTime localDateTime = bookmarkEntity.getLocalSavedTime();
            DateTime serverDateTime = bookmarkEntity.getServerSavedTime();

            // A missing timestamp makes the server position win. Because isAfter is strict, equal
            // times also make the server position win.
            if (localDateTime == null || serverDateTime == null) {
                return false;
            } else {
                return localDateTime.isAfter(serverDateTime);
            }
        }
    }

    /**
     * Casting to long before multiplying keeps large inputs from overflowing int: 3,000,000
     * seconds becomes 3,000,000,000 ms, which is above the int maximum.
     */
    public static long toMills(int sec) {
        return sec * (long) PlayerConstants.MILL;
    }

    /**
     * Divides in float and truncates toward zero, so 1999 ms becomes 1 second and -1500 ms becomes
     * -1.
     */
    public static int toSec(long mills) {
        return (int) (mills / (float) PlayerConstants.MILL);
    }

    public static double toSecWithPrecision(long mills) {
        return mills / (double) PlayerConstants.MILL;
    }

    /**
     * Starts with the format's own toString. Then it adds one "-[metadataN]" line for each
     * non-null metadata entry, and every line ends with "<br>".
     */
    public static String parseFormat(@NonNull Format format) {
        StringBuilder strBuilder = new StringBuilder(format + "<br>");
        Metadata metadata = format.metadata;
        if (metadata == null)
            return strBuilder.toString();

        for (int i = 0; i < metadata.length(); i++) {
            Metadata.Entry entry = metadata.get(i);
            if (entry != null)
                strBuilder.append("-[metadata")
                        .append(i)
                        .append("] ")
                        .append(entry)
                        .append("<br>");
        }

        return strBuilder.toString();
    }

    /**
     * Writes a "[groupG, formatT]" prefix and the parseFormat text for each track in each group.
     * Null groups and null formats are skipped, and an empty array gives an empty string.
     */
    public static String parseTrackGroupArray(@NonNull TrackGroupArray trackGroups) {
        StringBuilder strBuilder = new StringBuilder("");
        for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
            TrackGroup trackGroup = trackGroups.get(groupIndex);

            if (trackGroup == null)
                continue;

            for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                Format format = trackGroup.getFormat(trackIndex);

                if (format == null)
                    continue;

                strBuilder.append("[group")
                        .append(groupIndex)
                        .append(", format")
                        .append(trackIndex)
                        .append("] ")
                        .append(parseFormat(format));
            }
        }
        return strBuilder.toString();
    }

    /**
     * Same layout as parseTrackGroupArray, except that each prefix begins with the selection's
     * class simple name followed by its index.
     */
    public static String parseTrackSelectionArray(@NonNull TrackSelectionArray trackSelections) {
        StringBuilder strBuilder = new StringBuilder("");
        for (int selectionIndex = 0; selectionIndex < trackSelections.length; selectionIndex++) {
            TrackSelection selection = trackSelections.get(selectionIndex);

            if (selection == null)
                continue;

            for (int trackIndex = 0; trackIndex < selection.length(); trackIndex++) {
                Format format = selection.getFormat(trackIndex);

                if (format == null)
                    continue;

                strBuilder.append("[")
                        .append(selection.getClass().getSimpleName())
                        .append(selectionIndex)
                        .append(", format")
                        .append(trackIndex)
                        .append("] ")
                        .append(parseFormat(format));
            }
        }
        return strBuilder.toString();
    }

    /**
     * The screen is secured for DRM sources, or for every source while the developer test option
     * is on.
     */
    public static boolean shouldSecureScreen(SourceType sourceType) {
        return sourceType.isDrm() || DeveloperOptions.isSecureScreenTestActivated();
    }

    /**
     * @param maxInterval 끝에서 maxInterval만큼 앞선 위치까지로 seek 위치를 제한함
     */
    public static int correctSeekProgress(int progress, int maxProgress, int maxInterval) {
        // With maxProgress 100 and maxInterval 10, a value of 120 becomes 90 and a value of -5
        // becomes 0.
        return androidx.core.math.MathUtils.clamp(progress, 0, (maxProgress - maxInterval));
    }

    /**
     * Maps the three known buffering types to short labels. Any other value falls through to the
     * unknown label.
     */
    public static String getBufferingTypeString(@Player.BufferingType int bufferingType) {
        switch (bufferingType) {
            case Player.BUFFERING_TYPE_FIRST:
                return "FIRST";
            case Player.BUFFERING_TYPE_SEEK:
                return "SEEK";
            case Player.BUFFERING_TYPE_RE:
                return "RE";
        }
        return PlayerConstants.UNKNOWN;
    }
}
