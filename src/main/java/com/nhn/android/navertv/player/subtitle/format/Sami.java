/*
 * Holds one language's cues in the order they were added and finds the cue showing at a playback
 * position. getCue first checks the cached currentIndex and the one or two cues after it, which
 * covers steady forward playback, and falls back to the binary search in seek after a jump. Both
 * paths rely on cue times rising with the index.
 */
package com.nhn.android.navertv.player.subtitle.format;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.nhn.android.navertv.player.subtitle.Cue;
import com.nhn.android.navertv.player.subtitle.SubtitleLanguage;
import com.nhn.android.navertv.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class Sami implements Subtitle {
    public static final String TAG_NON_BREAKING_SPACE_ENTITY = "&nbsp;";    // 한글/영어 공백 코드

    // 캡션내 자막의 줄바꿈 태그.
    public static final String TAG_LINE_BREAK = "<br>";
    public static final String TAG_LINE_BREAK_END = "</br>";

    private final SubtitleLanguage language;
    private final List<Cue> cues = new ArrayList<>();
    /**
     * Index of the cue that getCue last returned. It starts at 0, moves forward by one during
     * sequential playback, and is reset by seek.
     */
    private int currentIndex;

    public Sami(SubtitleLanguage language) {
        this.language = language;
    }

    /**
     * Binary search over cue times. It returns an index whose time equals positionMs, or otherwise
     * the last cue earlier than it. For times 0, 1000, 2000 and a position of 1500, the loop ends
     * with maxIndex at 1 and midIndex recomputed to 1. getCue never calls this with a position
     * before the first cue, so the result is a valid index.
     */
    private int seek(long positionMs) {
        int minIndex = 0;
        int maxIndex = cues.size() - 1;
        int midIndex = (minIndex + maxIndex) / 2;

        while (minIndex <= maxIndex) {
            long sec = cues.get(midIndex).getTimeInMilliseconds();

            if (sec < positionMs) {
                minIndex = midIndex + 1;
            } else if (sec <= positionMs) {
                return midIndex;
            } else {
                maxIndex = midIndex - 1;
            }

            midIndex = (minIndex + maxIndex) / 2;
        }

        return midIndex;
    }

    @Override
    public SubtitleLanguage getLanguage() {
        return language;
    }

    @Override
    public boolean add(Cue cue) {
        return cues.add(cue);
    }

    @Override
    @Nullable
    public Cue getCue(long positionMs) {
        if (CollectionUtils.isEmpty(cues)) {
            return null;
        }

        int endIndex = cues.size() - 1;
        // A position before the first cue or after the last cue's time returns null. A position
        // exactly at the last cue's time still returns that cue.
        if (positionMs < cues.get(0).getTimeInMilliseconds() || positionMs > cues.get(endIndex).getTimeInMilliseconds()) {
            return null;
        }

        // The fast path needs two cues after the current one. It stays on the current cue, or
        // steps to the next one when the position has moved into that cue's span.
        if (currentIndex <= endIndex - 2) {
            long currentCueTime = cues.get(currentIndex).getTimeInMilliseconds();
            long nextCueTime = cues.get(currentIndex + 1).getTimeInMilliseconds();
            long nextNextCueTime = cues.get(currentIndex + 2).getTimeInMilliseconds();

            if (currentCueTime <= positionMs && positionMs < nextCueTime) {
                return cues.get(currentIndex);
            } else if (positionMs >= nextCueTime && positionMs < nextNextCueTime) {
                return cues.get(++currentIndex);
            }
        } else if (currentIndex <= endIndex - 1) {
            long currentCueTime = cues.get(currentIndex).getTimeInMilliseconds();
            long nextCueTime = cues.get(currentIndex + 1).getTimeInMilliseconds();

            if (currentCueTime <= positionMs && positionMs < nextCueTime) {
                return cues.get(currentIndex);
            } else if (positionMs >= nextCueTime) {
                return cues.get(++currentIndex);
            }
        } else if (currentIndex == endIndex) {
            if (cues.get(currentIndex).getTimeInMilliseconds() <= positionMs) {
                return cues.get(currentIndex);
            }
        }

        currentIndex = seek(positionMs);
        return cues.get(currentIndex);
    }

    @NonNull
    @Override
    public List<Cue> getCues() {
        // Returns the internal list itself, not a copy, so changes made through it change this
        // subtitle.
        return cues;
    }

    @VisibleForTesting
    public Sami(SubtitleLanguage language, List<Cue> cues) {
        this.language = language;
        this.cues.clear();
        this.cues.addAll(cues);
    }
}
