/*
 * Adapts the content usage check callbacks to two abstract hooks. An invalid-usage exception goes
 * to onError. A valid downloaded-file result and a valid streaming result both go to onPlay,
 * together with the Activity captured at construction, so subclasses handle playback the same way
 * for either source.
 */
package com.nhn.android.navertv.play;

import android.app.Activity;

import androidx.annotation.g0;
import androidx.annotation.h0;

import com.nhn.android.navertv.play.exception.ContentUsageInvalidException;
import com.nhn.android.navertv.ui.model.my.MyPlayableContentModel;

public abstract class PlayerValidCheckListener implements ContentUsageCheckHelper.OnValidCheckListener {

    private final Activity activity;

    public PlayerValidCheckListener(Activity activity) {
        this.activity = activity;
    }

    public abstract void onPlay(@g0 Activity act, @g0 MyPlayableContentModel myPlayableContentModel);

    public abstract void onError(@h0 ContentUsageInvalidException exception);

    @Override
    public void onInvalidException(@g0 ContentUsageInvalidException exception) {
        onError(exception);
    }

    @Override
    public void onValidDownloadedFilePlay(@g0 MyPlayableContentModel myPlayableContentModel) {
        onPlay(activity, myPlayableContentModel);
    }

    @Override
    public void onValidStreamingPlay(@g0 MyPlayableContentModel myPlayableContentModel) {
        onPlay(activity, myPlayableContentModel);
    }
}
