/*
 * Contract for loading subtitle tracks, either returned directly or delivered through a callback,
 * plus a flag reporting a completed parse.
 */
package com.nhn.android.navertv.player.subtitle.parser;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.asynctask.callback.CallableCallback;
import com.nhn.android.navertv.player.subtitle.format.Subtitle;

import java.util.List;

public interface SubtitleParser {
    void parse(CallableCallback<List<Subtitle>> callback);
    @NonNull
    List<Subtitle> parse();
    boolean isParsed();
}
