/*
 * Immutable subtitle entry pairing a start time in milliseconds with its text.
 * SubtitleTextView.setCue compares this time to skip redrawing a cue that is already on screen.
 */
package com.nhn.android.navertv.base.player.subtitle;

import androidx.annotation.NonNull;

public class Cue {
    private final long timeInMilliseconds;
    private final String text;

    public Cue(long timeInMilliseconds, @NonNull String text) {
        this.timeInMilliseconds = timeInMilliseconds;
        this.text = text;
    }

    @NonNull
    public String getText() {
        return text;
    }

    public long getTimeInMilliseconds() {
        return timeInMilliseconds;
    }

    @Override
    public String toString() {
        return "Cue{" +
                "timeInMilliseconds=" + timeInMilliseconds +
                ", text='" + text + '\'' +
                '}';
    }
}
