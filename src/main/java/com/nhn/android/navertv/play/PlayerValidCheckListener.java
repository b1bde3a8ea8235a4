package com.nhn.android.navertv.play;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.base.play.exception.ContentUsageInvalidException;
import com.nhn.android.navertv.base.ui.model.my.MyPlayableContentModel;

/**
 * Adapts the validity-check callbacks into two hooks. Both valid outcomes, downloaded file or
 * streaming, go to onPlay with the activity given at construction. An invalid result goes to
 * onError.
 */
public abstract class PlayerValidCheckListener implements ContentUsageCheckHelper.OnValidCheckListener {

    private final Activity activity;

    public PlayerValidCheckListener(Activity activity) {
        this.activity = activity;
    }

    public abstract void onPlay(@NonNull Activity act, @NonNull MyPlayableContentModel myPlayableContentModel);

    public abstract void onError(@Nullable ContentUsageInvalidException exception);

    @Override
    public void onInvalidException(@NonNull ContentUsageInvalidException exception) {
        onError(exception);
    }

    @Override
    public void onValidDownloadedFilePlay(@NonNull MyPlayableContentModel myPlayableContentModel) {
        onPlay(activity, myPlayableContentModel);
    }

    @Override
    public void onValidStreamingPlay(@NonNull MyPlayableContentModel myPlayableContentModel) {
        onPlay(activity, myPlayableContentModel);
    }
}
