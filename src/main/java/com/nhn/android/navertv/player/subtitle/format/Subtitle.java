/*
 * Contract for one language's track of timed cues: cues are added one at a time and looked up by
 * playback position in milliseconds, with null when no cue applies.
 */
package com.nhn.android.navertv.player.subtitle.format;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.player.subtitle.Cue;
import com.nhn.android.navertv.player.subtitle.SubtitleLanguage;

import java.util.List;

public interface Subtitle {
    SubtitleLanguage getLanguage();
    boolean add(Cue cue);

    @Nullable
    Cue getCue(long positionMs);

    @NonNull
    List<Cue> getCues();
}
