/*
 * Holds one language's subtitle cues in a list and finds the cue showing at a given playback time.
 * getCue keeps the index of the cue it last returned, so steady forward playback is answered by
 * checking that cue and the next ones. When the time jumps, it falls back to the binary search in
 * seek. Cues must be added in ascending time order.
 */
package com.nhn.android.navertv.base.player.subtitle.format;

import com.nhn.android.navertv.base.player.subtitle.Cue;
import com.nhn.android.navertv.base.player.subtitle.SubtitleLanguage;
import com.nhn.android.navertv.base.utils.CollectionUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.List;

public class Sami implements Subtitle {
	public static final String TAG_LINE_BREAK = "<br>";
	public static final String TAG_LINE_BREAK_END = "</br>";
	public static final String TAG_NON_BREAKING_SPACE_ENTITY = "&nbsp;";

	private final SubtitleLanguage language;
	private final List<Cue> cues = new ArrayList<>();
	/**
	 * Index of the cue last returned by getCue, starting at 0 and reused as the first guess on the
	 * next call.
	 */
	private int currentIndex;

	public Sami(SubtitleLanguage language) {
		this.language = language;
	}

	/**
	 * 특정 시간에 해당하는 Cue의 index를 리턴한다.
	 *
	 * @param timeInMilliseconds 시간 (ms)
	 */
	private int seek(long timeInMilliseconds) {
		// Binary search over cue start times. On an exact hit it returns that index; otherwise the
		// loop ends with right = left - 1 and middle equal to right, the last cue starting before
		// the time. For example, times 0, 1000 and 2000 searched for 1500 end with left 2 and
		// right 1, returning 1.
		int left = 0;
		int right = cues.size() - 1;
		int middle = (left + right) / 2;
		long middleTime;

		while (left <= right) {
			middleTime = cues.get(middle).getTimeInMilliseconds();

			if (middleTime < timeInMilliseconds) {
				left = middle + 1;
			} else if (middleTime > timeInMilliseconds) {
				right = middle - 1;
			} else {
				return middle;
			}
			middle = (left + right) / 2;
		}

		return middle;
	}

	@Override
	public boolean add(Cue cue) {
		return cues.add(cue);
	}

	@Override
	@Nullable
	public Cue getCue(final long timeInMilliseconds) {
		if (CollectionUtils.isEmpty(cues)) {
			return null;
		}

		int lastIndex = cues.size() - 1;

		// Times before the first cue or after the last cue's start give null, so the last cue is
		// returned only at its exact start time.
		if (timeInMilliseconds < cues.get(0).getTimeInMilliseconds() ||
				timeInMilliseconds > cues.get(lastIndex).getTimeInMilliseconds()) {
			return null;
		}

		// Fast path: with cues at 0, 1000, 2000 and 3000 and currentIndex 0, time 500 returns cue
		// 0 and time 1500 advances to cue 1. Going backwards or skipping a cue falls through to
		// seek.
		if (currentIndex <= lastIndex - 2) {
			long cueTime = cues.get(currentIndex).getTimeInMilliseconds();
			long nextTime = cues.get(currentIndex + 1).getTimeInMilliseconds();
			long nextToNextTime = cues.get(currentIndex + 2).getTimeInMilliseconds();

			if (cueTime <= timeInMilliseconds && timeInMilliseconds < nextTime) {
				return cues.get(currentIndex);
			} else if (timeInMilliseconds >= nextTime && timeInMilliseconds < nextToNextTime) {
				currentIndex++;
				return cues.get(currentIndex);
			}
		} else if (currentIndex <= lastIndex - 1) {
			long cueTime = cues.get(currentIndex).getTimeInMilliseconds();
			long nextTime = cues.get(currentIndex + 1).getTimeInMilliseconds();

			if (cueTime <= timeInMilliseconds && timeInMilliseconds < nextTime) {
				return cues.get(currentIndex);
			} else if (timeInMilliseconds >= nextTime) {
				currentIndex++;
				return cues.get(currentIndex);
			}
		} else if (currentIndex == lastIndex) {
			long cueTime = cues.get(currentIndex).getTimeInMilliseconds();

			if (cueTime <= timeInMilliseconds) {
				return cues.get(currentIndex);
			}
		}

		currentIndex = seek(timeInMilliseconds);
		return cues.get(currentIndex);
	}

	@NonNull
	@Override
	public List<Cue> getCues() {
		// Returns the live internal list, so changes made through it affect later lookups.
		return cues;
	}

	@Override
	public SubtitleLanguage getLanguage() {
		return language;
	}

	@VisibleForTesting
	public Sami(SubtitleLanguage language, List<Cue> cues) {
		this.language = language;
		this.cues.clear();
		this.cues.addAll(cues);
	}
}
