/*
 * Lets an owner control playback on top of the read-only view; positions are in whole seconds, and
 * the three int constants label buffering events.
 */
package com.nhn.android.navertv.base.player.player;

import androidx.annotation.IntDef;

import com.nhn.android.navertv.base.constants.PlaySpeed;
import com.nhn.android.navertv.base.player.error.PlayerException;
import com.nhn.android.navertv.base.ui.model.my.constants.Quality;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A player whose lifecycle the owner drives: prepare, play/pause, seek and release.
 */
public interface Player extends ReadOnlyPlayer {

    /** Buffering before the first frame. */
    int BUFFERING_TYPE_FIRST = 0;
    /** Buffering after a seek. */
    int BUFFERING_TYPE_SEEK = 1;
    /** Buffering while playing (rebuffering). */
    int BUFFERING_TYPE_RE = 2;

    /**
     * Source retention means the annotation only lets lint check int arguments against the three
     * constants and is absent from the compiled code, so at run time a buffering type is a plain
     * int.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({BUFFERING_TYPE_FIRST, BUFFERING_TYPE_SEEK, BUFFERING_TYPE_RE})
    @interface BufferingType {
    }

    void prepare();

    void release();

    void seekTo(int positionSec);

    void setDataSource(String videoUrl);

    void setPlayWhenReady(boolean playWhenReady);

    void setPlaybackQuality(Quality quality);

    void setPlaybackSpeed(PlaySpeed playbackSpeed);

    void onError(PlayerException error);
}
